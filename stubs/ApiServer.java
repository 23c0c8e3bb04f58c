// Stand-in for the app's API server, which can't be had here: an HTTP server on loopback.
import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.*;
import java.util.concurrent.*;

public class ApiServer {
    public final Map<String, Long> users = new ConcurrentHashMap<>();
    public final Queue<String> devices = new ConcurrentLinkedQueue<>();
    public String country;

    public ApiServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            var uri = exchange.getRequestURI();
            var visitor = exchange.getRequestHeaders().getFirst("X-Visitor");
            var answer = "{hash:'" + UUID.randomUUID() + "',visitor:{hash:'" + (visitor == null ? UUID.randomUUID() : visitor) + "'},country:{id:" + country + "}}";
            if (uri.getPath().equals("/users/me"))
                answer = "{id:" + users.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "")) + "}";
            if (uri.getPath().equals("/devices"))
                devices.add(uri.getQuery() + " " + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(answer.equals("{id:null}") ? 401 : 200, answer.length());
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("api.url", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }
}
