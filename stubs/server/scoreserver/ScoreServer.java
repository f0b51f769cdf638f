/*
 * Stand-in for the game's score server, which ScoreSender posts to (the JAD's url). It answers a
 * form POST with "1" when nickName, phone and score are all there and "0" when one is missing, and
 * prints each score it takes. Run it with: java stubs/server/scoreserver/ScoreServer.java [port]
 */
package scoreserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class ScoreServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, System.out);
        System.out.println("Score server on http://localhost:" + port + "/score");
    }

    /** Starts the server on localhost; each score taken is printed to log. */
    public static HttpServer start(int port, PrintStream log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/score", exchange -> {
            Map<String, String> form = parseForm(exchange.getRequestBody());
            String nickName = form.get("nickName");
            String phone = form.get("phone");
            String score = form.get("score");
            String reply = "0";
            if (nickName != null && phone != null && score != null) {
                reply = "1";
                log.println("score taken: nickName=" + nickName + " phone=" + phone + " score=" + score);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.US_ASCII).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
