import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.crm.model.CommonReq;
import com.huawei.crm.model.CommonRes;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the CRM's interface platform, which can't be had here. It answers each POSTed
 * CommonReq with a CommonRes that repeats it, with the request's JSON as body, and checks a sign
 * against its own key.
 */
public class CrmStub {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Port 0 takes a free port. The server's single dispatcher thread handles requests one by one,
     * so the one MessageDigest is not shared between threads.
     */
    public static HttpServer start(int port, final String signKey) throws Exception {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JsonNode json = MAPPER.readTree(exchange.getRequestBody());
            CommonReq req = MAPPER.treeToValue(json, CommonReq.class);
            String text = req.getProcess_code() + req.getReq_time() + req.getReq_seq() + signKey;
            String expected = String.format("%032x", new BigInteger(1, md5.digest(text.getBytes(StandardCharsets.UTF_8))));
            boolean signOk = req.getSign() == null || req.getSign().equals(expected);
            CommonRes res = new CommonRes();
            res.setMenuid(req.getMenuid());
            res.setProcess_code(req.getProcess_code());
            res.setVerify_code(req.getVerify_code());
            res.setReq_seq(req.getReq_seq());
            res.setResp_time(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            res.setOperation_seq(UUID.randomUUID().toString());
            res.setRetcode(signOk ? "0" : "1");
            res.setRetmsg(signOk ? "ok" : "sign does not match");
            res.setBody(json.toString());
            byte[] out = MAPPER.writeValueAsBytes(res);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("CRM stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

}
