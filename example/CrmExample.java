/*
 * Starts a local CrmStub server on a free port, then sends it one plain common request and one
 * signed specific request through CrmServiceImpl and prints each reply's code, message and body.
 */
import com.huawei.crm.model.CommonReq;
import com.huawei.crm.model.CommonRes;
import com.huawei.crm.service.CrmServiceImpl;
import com.huawei.crm.service.ICrmService;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the CRM stand-in on a free port, sends it a common request and a signed specific one,
 * and prints both replies.
 */
public class CrmExample {

    public static void main(String[] args) throws Exception {
        // Both sides use the key "exampleKey", so the signed request below is accepted. Port 0
        // lets the system pick the port, which is read back on the next line.
        HttpServer server = CrmStub.start(0, "exampleKey");
        try {
            ICrmService service = new CrmServiceImpl("http://127.0.0.1:" + server.getAddress().getPort() + "/", "exampleKey");
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", "13800000000");
            params.put("month", "202612");
            CommonReq common = new CommonReq("QRY_BILL", ICrmService.UIP_WAP, params);
            common.setReq_seq("1");
            print(service.commonReq(common, "staff01", "tache01"));
            // Null params is allowed, because send creates a map before adding the staff and tache
            // ids.
            CommonReq specific = new CommonReq("QRY_USER", ICrmService.UIP_SMS, null);
            // req_time is part of the signed text. Left unset, the text would contain "null" on
            // both sides.
            specific.setReq_time("20261218100000");
            specific.setReq_seq("2");
            print(service.specificReqWithSign(specific, "staff01", "tache02"));
        } finally {
            // Stopping in finally closes the server even when a call throws IllegalStateException.
            server.stop(0);
        }
    }

    private static void print(CommonRes res) {
        System.out.println(res.getRetcode() + " " + res.getRetmsg() + " " + res.getBody());
    }

}
