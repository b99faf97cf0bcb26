// Stand-in for the app's online music catalogue server (the maker's, which can't be had) and for
// the media host its songs and pictures are named on (http://<host>/storage/songs/<url> and
// .../storage/images/<image>). A JDK HttpServer on this machine's loopback ("localhost", a free
// port) serving a folder:
//   GET api/all                    -> {"code":200,"songs":[..],"tags":[..],"song_tag":[..]}: catalogue.json of the folder
//   GET api/songs_by_tag?tag_id=N  -> {"code":200,"response":[the songs linked to tag N, each with "pivot"]}
//   GET storage/songs/<name>, storage/images/<name> -> the file songs/<name>, images/<name> of the folder
// The app's Remote Config key "token" (the base URL) names it: writeRemoteConfig writes that
// settings file for the Remote Config stand-in. While it runs it is also this JVM's HTTP proxy
// (http.proxyHost/http.proxyPort), so a request the app makes to the media host by its name reaches
// it too (a proxied request names the whole URL; its path is served).
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CatalogueServer {
    private final File dir;
    private final HttpServer server;

    private CatalogueServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), Integer.getInteger("catalogue.port", 0)), 0);
        server.createContext("/", this::handle);
    }

    /** Serves the folder; the server runs until stop(). */
    public static CatalogueServer start(File dir) throws IOException {
        CatalogueServer catalogue = new CatalogueServer(dir);
        catalogue.server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(catalogue.port()));
        return catalogue;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes (Remote Config "token"). */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** Writes the Remote Config settings file with token = baseUrl() and points the stand-in at it. */
    public File writeRemoteConfig(File file) throws IOException {
        try (FileWriter out = new FileWriter(file)) {
            out.write("token=" + baseUrl() + "\n");
        }
        System.setProperty("remote.config.file", file.getAbsolutePath());
        return file;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        try {
            if (path.endsWith("/api/all")) {
                JsonObject all = catalogue();
                all.addProperty("code", 200);
                send(exchange, 200, "application/json", all.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api/songs_by_tag") && query != null && query.startsWith("tag_id=")) {
                send(exchange, 200, "application/json", songsByTag(Integer.parseInt(query.substring(7))).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/storage/songs/") || path.contains("/storage/images/")) {
                String folder = path.contains("/storage/songs/") ? "songs" : "images";
                File file = new File(new File(dir, folder), path.substring(path.lastIndexOf('/') + 1));
                if (file.isFile()) send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
                else send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject catalogue() throws IOException {
        try (Reader in = Files.newBufferedReader(new File(dir, "catalogue.json").toPath())) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private JsonObject songsByTag(int tagId) throws IOException {
        JsonObject all = catalogue();
        JsonArray songs = new JsonArray();
        for (JsonElement link : all.getAsJsonArray("song_tag")) {
            if (link.getAsJsonObject().get("tag_id").getAsInt() != tagId) continue;
            int songId = link.getAsJsonObject().get("song_id").getAsInt();
            for (JsonElement song : all.getAsJsonArray("songs")) {
                if (song.getAsJsonObject().get("id").getAsInt() != songId) continue;
                JsonObject copy = song.getAsJsonObject().deepCopy();
                JsonObject pivot = new JsonObject();
                pivot.addProperty("tag_id", tagId);
                pivot.addProperty("song_id", songId);
                copy.add("pivot", pivot);
                songs.add(copy);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.add("response", songs);
        return response;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
