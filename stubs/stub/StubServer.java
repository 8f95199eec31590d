// Stand-in server for the business service and the FeiShu (/feishu) and WeChat Work (/wechat) group bots,
// which can't be had here: keeps what it receives in memory and prints it. Argument: the port.
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    /** "hospitalId,serviceCode,doctorId,deptId" -> the posted settings */
    public static final Map<String, JSONObject> CONFIGS = new ConcurrentHashMap<>();

    public static final List<String> FEISHU_TEXTS = new CopyOnWriteArrayList<>();

    public static final List<String> WECHAT_TEXTS = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/feishu", bot("content", "text", "code", FEISHU_TEXTS));
        server.createContext("/wechat", bot("text", "content", "errcode", WECHAT_TEXTS));
        server.createContext("/", exchange -> {
            if (!exchange.getRequestURI().getPath().endsWith("/netinquiry/serviceconfig/saveConfigInfoListNew")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            JSONObject settings = read(exchange);
            JSONArray doctors = (JSONArray) settings.remove("doctorInfo");
            if (doctors == null || doctors.isEmpty()) {
                reply(exchange, Map.of("success", false, "msg", "doctorInfo is empty"));
                return;
            }
            for (JSONObject doctor : doctors.toJavaList(JSONObject.class)) {
                String key = String.join(",", settings.getString("hospitalId"), settings.getString("serviceCode"),
                        doctor.getString("doctorId"), doctor.getString("deptId"));
                CONFIGS.put(key, settings);
                System.out.println("kept " + key + " -> " + settings);
            }
            reply(exchange, Map.of("success", true, "msg", "ok"));
        });
        server.start();
        System.out.println("stub server on " + server.getAddress());
    }

    /** A bot takes {holder: {textKey: text}} and answers {codeKey: 0}, or an error code when there is no text. */
    private static HttpHandler bot(String holder, String textKey, String codeKey, List<String> texts) {
        return exchange -> {
            // Only the holder object is read here: msg_type and msgtype are ignored and any text
            // is accepted, whereas the FeiShu and WeChat Work bot webhooks check the message type.
            JSONObject message = read(exchange).getJSONObject(holder);
            String text = message == null ? null : message.getString(textKey);
            if (text != null) {
                texts.add(text);
                System.out.println(exchange.getRequestURI() + " received:\n" + text);
            }
            reply(exchange, Map.of(codeKey, text == null ? 1 : 0));
        };
    }

    private static JSONObject read(HttpExchange exchange) throws IOException {
        return JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = JSON.toJSONBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
