// Stand-in for the app's ad-config server (not part of this project): answers POST
// api/queryConfigByKey for the form field "key" from a JSON file of keys, on this machine.
// A known key gives {"code":200, "obj":{...}, "closeAd":..., "vacation":...}; an unknown one code 404.
package adconfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdConfigServer {
    public static final File DEFAULT_KEYS = new File("stubs/adconfig/keys.json");
    private final HttpServer server;
    private final File keysFile;

    public AdConfigServer(int port, File keysFile) throws IOException {
        this.keysFile = keysFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", this::answer);
    }

    public AdConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String key = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && "key".equals(URLDecoder.decode(parts[0], "UTF-8"))) {
                key = URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        JsonObject keys;
        try (Reader reader = Files.newBufferedReader(keysFile.toPath(), StandardCharsets.UTF_8)) {
            keys = new Gson().fromJson(reader, JsonObject.class);
        }
        JsonObject answer;
        if (key != null && keys.has(key)) {
            answer = keys.getAsJsonObject(key).deepCopy();
            answer.addProperty("code", 200);
        } else {
            answer = new JsonObject();
            answer.addProperty("code", 404);
            answer.addProperty("msg", "unknown key");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until stopped: AdConfigServer [port] [keys.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File keys = args.length > 1 ? new File(args[1]) : DEFAULT_KEYS;
        new AdConfigServer(port, keys).start();
        System.out.println("ad-config server on 127.0.0.1:" + port + " answering from " + keys);
    }
}
