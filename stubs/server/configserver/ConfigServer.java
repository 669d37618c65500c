// Stand-in for the config server that MainActivity's GetMyData asks (its real host can't be had):
// it answers GET /app/neighbor.php with 200 and the "package,mode" line it was started with, and
// any other path with 404. Run it alone with
//   java stubs/server/configserver/ConfigServer.java PORT "com.example.app,0"
// and start the app with -Dconfig.url=http://127.0.0.1:PORT/app/neighbor.php
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigServer {

    /** Starts the server on this machine; port 0 takes a free one. */
    public static HttpServer start(int port, String line) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (request.equals("GET /app/neighbor.php")) {
                byte[] body = line.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            System.out.println("config server: " + request + " -> " + exchange.getResponseCode());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Serving \"" + args[1] + "\" at http://127.0.0.1:"
                + server.getAddress().getPort() + "/app/neighbor.php");
    }
}
