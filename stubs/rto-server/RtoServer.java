package rtoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small working replacement for the transport department's registration site, which can't be
 * had here. It serves, on loopback, the site's search form (the path of Utils.BASE_URL) and the
 * form's answer (the path of Utils.SUB_URL): the details of the posted registration number, looked
 * up in a tab-separated data file of made-up vehicles whose first line holds the titles, or the
 * text "Registration No. does not exist!!!". A post must carry the session cookie and the token of
 * a form page that the server gave out.
 *
 * Start: java stubs/rto-server/RtoServer.java PORT [DATA_FILE]
 * (DATA_FILE defaults to stubs/rto-server/vehicles.tsv).
 */
public class RtoServer {

    static final String FORM_PATH = "/rcdlstatus/";
    static final String SUBMIT_PATH = "/rcdlstatus/vahan/rcDlHome.xhtml";

    private final String[] titles;
    private final Map<String, String[]> vehicles = new HashMap<>();
    /** The form token given out to each session cookie. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    RtoServer(Path dataFile) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        titles = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t");
            vehicles.put(values[0], values);
        }
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        RtoServer site = new RtoServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(FORM_PATH, site::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/rto-server/vehicles.tsv");
        HttpServer server = start(Integer.parseInt(args[0]), data);
        System.out.println("rto-server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(FORM_PATH) && exchange.getRequestMethod().equals("GET")) {
            String session = UUID.randomUUID().toString();
            String token = UUID.randomUUID().toString();
            sessions.put(session, token);
            exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
            reply(exchange, 200, "<form method=\"post\" action=\"" + SUBMIT_PATH + "\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\">"
                    + "<input type=\"text\" name=\"regn_no\" maxlength=\"11\">"
                    + "<input type=\"submit\" value=\"Search\"></form>");
        } else if (path.equals(SUBMIT_PATH) && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = sessions.get(cookie(exchange, "SESSION"));
            if (token == null || !token.equals(form.get("token"))) {
                reply(exchange, 403, "Session expired");
                return;
            }
            String[] vehicle = vehicles.get(String.valueOf(form.get("regn_no")).trim().toUpperCase());
            if (vehicle == null) {
                reply(exchange, 200, "<div>Registration No. does not exist!!!</div>");
                return;
            }
            StringBuilder table = new StringBuilder("<table>");
            for (int i = 0; i < titles.length; i++) {
                table.append("<tr><td>").append(escape(titles[i])).append("</td><td>")
                        .append(escape(vehicle[i])).append("</td></tr>");
            }
            reply(exchange, 200, table.append("</table>").toString());
        } else {
            reply(exchange, 404, "Not found");
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String cookie(HttpExchange exchange, String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] keyValue = part.trim().split("=", 2);
                if (keyValue.length == 2 && keyValue[0].equals(name)) {
                    return keyValue[1];
                }
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
