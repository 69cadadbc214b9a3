package configserver;

// Stand-in for the app config server: answers the splash's POST (app_package) with the JSON file given for it.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    private final HttpServer server;

    /** Serves configFile to a POST whose app_package is packageName, on a free port of localhost. */
    public ConfigServer(String packageName, Path configFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = new byte[0];
            int status = 404;
            for (String pair : body.split("&")) {
                if (URLDecoder.decode(pair, StandardCharsets.UTF_8).equals("app_package=" + packageName)
                        && "POST".equals(exchange.getRequestMethod())) {
                    answer = Files.readAllBytes(configFile);
                    status = 200;
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The endpoint the app posts to (what Secrets hands out through app.config.url). */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
