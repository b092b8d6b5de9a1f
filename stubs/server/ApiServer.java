// Stand-in content server: replaces the app's content API for runs on this machine.
// It serves the JSON files under the content folder (default stubs/content), wrapped the way
// the app expects, plus the placeholder pictures under content/pictures/.
// Run: java stubs/server/ApiServer.java [port, default 8080] [content folder, default stubs/content]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class ApiServer {
    static final Set<String> LISTS = Set.of("setting", "application", "project", "news", "event", "gallery", "video");
    static Path root;
    static int port;

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        root = Path.of(args.length > 1 ? args[1] : "stubs/content").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("Content server on http://127.0.0.1:" + port + "/ serving " + root);
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // The limit of -1 keeps trailing empty segments, so "/api/news/" gives
            // ["api","news",""], three parts, and falls through to the gallery or 404 branches.
            String[] parts = path.substring(1).split("/", -1);
            if (!ex.getRequestMethod().equals("GET")) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 2 && parts[0].equals("pictures") && parts[1].matches("[A-Za-z0-9_-][A-Za-z0-9._-]*")
                    && Files.isRegularFile(root.resolve("pictures").resolve(parts[1]))) {
                // The first character of the name is never a dot, so ".." and hidden files are
                // refused, and a name cannot hold a slash after the split. The type is image/png
                // whatever the file holds.
                send(ex, 200, "image/png", Files.readAllBytes(root.resolve("pictures").resolve(parts[1])));
            } else if (parts.length == 2 && parts[0].equals("api") && LISTS.contains(parts[1])) {
                // An empty or missing folder yields "[]".
                String items = "[" + String.join(",", readAll(parts[1])) + "]";
                // Only event puts the bare array in data. With two news files A and B, the reply
                // is {"success":true,"data":{"items":[A,B]}}.
                String data = parts[1].equals("event") ? items : "{\"items\":" + items + "}";
                sendJson(ex, "{\"success\":true,\"data\":" + data + "}");
            } else if (parts.length == 3 && parts[0].equals("api") && parts[1].equals("gallery")) {
                sendJson(ex, album(parts[2]));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            byte[] msg = ("Server error: " + e).getBytes(StandardCharsets.UTF_8);
            // This second send throws if headers already went out, so its failure is ignored.
            try { send(ex, 500, "text/plain", msg); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    // The album whose file is <id>.json, or success false.
    static String album(String id) throws IOException {
        // At most nine digits always fits an int, and parseInt drops leading zeros, so "007" looks
        // for 7.json. Other ids get success false, still with status 200.
        if (id.matches("\\d{1,9}")) {
            String name = Integer.parseInt(id) + ".json";
            for (Path file : files("gallery")) {
                if (file.getFileName().toString().equals(name)) {
                    return "{\"success\":true,\"data\":" + Files.readString(file).strip() + "}";
                }
            }
        }
        return "{\"success\":false}";
    }

    // Contents of every *.json file in one list folder, sorted by file name.
    static List<String> readAll(String list) throws IOException {
        List<String> out = new ArrayList<>();
        for (Path file : files(list)) out.add(Files.readString(file).strip());
        return out;
    }

    static List<Path> files(String list) throws IOException {
        Path dir = root.resolve(list);
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // The comparison is on plain name strings, so "10.json" sorts before "2.json".
            return s.filter(p -> p.getFileName().toString().endsWith(".json") && Files.isRegularFile(p))
                    .sorted((a, b) -> a.getFileName().toString().compareTo(b.getFileName().toString())).toList();
        }
    }

    // Turns every "pictures/..." string value into a full URL on this server.
    static void sendJson(HttpExchange ex, String json) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isBlank()) host = "127.0.0.1:" + port;
        json = json.replace("\"pictures/", "\"http://" + host + "/pictures/");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
