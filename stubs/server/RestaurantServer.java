// Stand-in for the app's own server (restaurants-api.example and server.example), which can't be had:
// serves the restaurant data from data.json beside it, keeps submissions and uploaded images.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RestaurantServer {
    private static final Pattern GOV = Pattern.compile("\"gov\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final File dataFile;
    private final File storeDir;
    private HttpServer server;
    private ExecutorService executor;
    public final List<Map<String, String>> submissions = Collections.synchronizedList(new ArrayList<>());

    public RestaurantServer(File dataFile, File storeDir) {
        this.dataFile = dataFile;
        this.storeDir = storeDir;
        storeDir.mkdirs();
    }

    public int start() throws IOException {
        return start(0);
    }

    private int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
            } finally {
                ex.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/getdata.php")) {
            send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(dataFile.toPath()));
        } else if (path.equals("/getgovlist.php")) {
            String data = Files.readString(dataFile.toPath(), StandardCharsets.UTF_8);
            Set<String> govs = new LinkedHashSet<>();
            Matcher m = GOV.matcher(data);
            while (m.find()) govs.add(m.group(1));
            StringBuilder sb = new StringBuilder("{\"sretable\":[{\"govlist\":\"الكل\"}");
            for (String g : govs) sb.append(",{\"govlist\":\"").append(g).append("\"}");
            send(ex, 200, "application/json; charset=utf-8", sb.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/insertrest.php")) {
            Map<String, String> sub = new LinkedHashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                sub.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            StringBuilder line = new StringBuilder();
            sub.forEach((k, v) -> line.append(line.length() == 0 ? "" : "\t").append(k).append('=').append(v.replace('\t', ' ').replace('\n', ' ')));
            synchronized (submissions) {
                Files.writeString(new File(storeDir, "submissions.txt").toPath(), line + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                submissions.add(sub);
            }
            send(ex, 200, "text/plain; charset=utf-8", "pending".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/uploadfile.php") && ex.getRequestMethod().equals("POST")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher bm = BOUNDARY.matcher(type == null ? "" : type);
            if (!bm.find()) { send(ex, 400, "text/plain", "no boundary".getBytes()); return; }
            byte[] body = ex.getRequestBody().readAllBytes();
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] end = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int p = indexOf(body, delim, 0); p >= 0; ) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p);
                if (headEnd < 0) break;
                String head = new String(body, p, headEnd - p, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4, dataEnd = indexOf(body, end, dataStart);
                if (dataEnd < 0) break;
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (head.contains("name=\"uploaded_file\"") && fn.find()) {
                    String name = new File(fn.group(1)).getName();
                    byte[] bytes = Arrays.copyOfRange(body, dataStart, dataEnd);
                    Files.write(new File(storeDir, name).toPath(), bytes);
                    send(ex, 200, "text/plain; charset=utf-8", "uploaded".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                p = dataEnd + 2;
            }
            send(ex, 400, "text/plain", "no uploaded_file part".getBytes());
        } else {
            String name = new File(path).getName();
            File f = new File(storeDir, name);
            if (name.isEmpty() || !f.isFile()) f = new File(dataFile.getAbsoluteFile().getParentFile(), "files/" + name);
            if (name.isEmpty() || !f.isFile()) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            String ct = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, ct, Files.readAllBytes(f.toPath()));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    public static void main(String[] args) {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data.json");
        File store = new File(args.length > 1 ? args[1] : "target/server-store");
        try {
            System.out.println(new RestaurantServer(data, store).start(args.length > 2 ? Integer.parseInt(args[2]) : 8080));
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
