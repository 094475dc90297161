/*
 * Tests CrmServiceImpl against a CrmStub server that is started once for the whole class, on a
 * free loopback port with key "key". The stub returns the JSON it received as the reply body, so
 * each test reads back what the client actually sent. Replies also echo process_code and req_seq,
 * and set retcode "0" only when the sign is absent or matches the stub's key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.crm.model.CommonReq;
import com.huawei.crm.model.CommonRes;
import com.huawei.crm.service.CrmServiceImpl;
import com.huawei.crm.service.ICrmService;
import com.sun.net.httpserver.HttpServer;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CrmServiceImplTest {

    /**
     * Nothing is expected to listen on loopback port 1, so a call to this address fails with an
     * IOException.
     */
    private static final String CLOSED = "http://127.0.0.1:1/";

    private static HttpServer server;

    private static String url;

    @BeforeClass
    public static void startStub() throws Exception {
        server = CrmStub.start(0, "key");
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopStub() {
        server.stop(0);
    }

    private static JsonNode body(CommonRes res) throws Exception {
        return new ObjectMapper().readTree(res.getBody());
    }

    @Test
    public void commonRequestIsRepeatedWithChannelAndParams() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", "13800000000");
        CommonReq req = new CommonReq("P1", ICrmService.UIP_WAP, params);
        req.setReq_seq("7");
        CommonRes res = new CrmServiceImpl(url, "key").commonReq(req, "staff", "tache");
        assertEquals("P1", res.getProcess_code());
        assertEquals("7", res.getReq_seq());
        assertEquals("0", res.getRetcode());
        JsonNode body = body(res);
        // isCommon, the channel and both added ids show up only because send wrote them into the
        // posted JSON.
        assertTrue(body.get("isCommon").asBoolean());
        assertEquals("bsacWap", body.get("channelid").asText());
        assertEquals("13800000000", body.get("params").get("phone").asText());
        assertEquals("staff", body.get("params").get("recommendStaffId").asText());
        assertEquals("tache", body.get("params").get("tacheId").asText());
    }

    @Test
    public void specificRequestIsNotCommon() throws Exception {
        // A request made by the no-arg constructor has no params, and send must still add the ids
        // without failing.
        CommonRes res = new CrmServiceImpl(url, "key").specificReq(new CommonReq(), "staff", "tache");
        assertEquals(false, body(res).get("isCommon").asBoolean());
    }

    @Test
    public void signIsMd5OfCodeTimeSeqAndKey() {
        CommonReq req = new CommonReq("P1", ICrmService.UIP_SMS, null);
        req.setReq_time("20261218000000");
        req.setReq_seq("1");
        assertEquals("0", new CrmServiceImpl(url, "key").commonReqWithSign(req, "staff", "tache").getRetcode());
        // The sign stays on the request object, so the client's MD5 can be checked against a fixed
        // value.
        assertEquals("f68cca1b6987a6829f9d601b5e177fe3", req.getSign());
        // The same request is signed again, now with "other". The stub still expects "key", so the
        // sign does not match and retcode becomes "1".
        assertEquals("1", new CrmServiceImpl(url, "other").commonReqWithSign(req, "staff", "tache").getRetcode());
    }

    @Test
    public void connectUrlReplacesOwnUrl() {
        CrmServiceImpl service = new CrmServiceImpl(CLOSED, "key");
        // The connectUrl argument is used in place of the unreachable address given to the
        // constructor.
        assertEquals("0", service.specificReqWithUrl(new CommonReq(), url, "staff", "tache").getRetcode());
        try {
            service.specificReq(new CommonReq(), "staff", "tache");
            throw new AssertionError("closed address answered");
        } catch (IllegalStateException e) {
            // The IllegalStateException from send keeps the connection failure as its cause.
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
    }
}
