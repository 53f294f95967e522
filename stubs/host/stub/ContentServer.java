/*
 * Replacement for the institute's content server, which cannot be reached from here. It answers
 * the app's form posts from stubs/data/content.json and serves the images that data lists from
 * stubs/data/images. The app reaches it through the JVM's HTTP proxy setting, so each request line
 * holds the whole URL, and the server routes on the script's name at the end of its path.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentServer {
    /** The part of the data each script answers from; the answer is {part: [matching entries]}. */
    private static final Map<String, String> PARTS = Map.of("SubMenu.php", "submenu",
            "Content.php", "content", "ContentDetails.php", "content",
            "ContentFile.php", "contentfile", "ContentFileDetails.php", "contentfile");
    /** The form fields that select entries, each with the entry field it must equal. */
    private static final Map<String, String> FILTERS = Map.of("MenuId", "MenuId",
            "SubMenuId", "SubMenuId", "SubSubMenuId", "SubSubMenuId", "ContentId", "Id");

    /** The name of each script or file asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final JSONObject data;
    private final HttpServer server;

    public ContentServer() throws Exception {
        data = new JSONObject(new String(read("/content.json"), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        requests.add(name);
        byte[] body = null;
        if (PARTS.containsKey(name)) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                body = answer(PARTS.get(name), fields(form)).getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (path.contains("/images/")) {
            body = read("/images/" + name);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** Decodes a form body; a field given twice keeps its last value, as a PHP server does. */
    private static Map<String, String> fields(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** The entries of the part whose fields equal every non-empty selecting field of the form. */
    private String answer(String part, Map<String, String> form) throws JSONException {
        JSONArray entries = data.getJSONArray(part), found = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            boolean matches = true;
            for (Map.Entry<String, String> filter : FILTERS.entrySet()) {
                String wanted = form.getOrDefault(filter.getKey(), "");
                matches &= wanted.isEmpty() || wanted.equals(entry.optString(filter.getValue()));
            }
            if (matches) {
                found.put(entry);
            }
        }
        return new JSONObject().put(part, found).toString();
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
