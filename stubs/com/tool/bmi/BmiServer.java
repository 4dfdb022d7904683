/* Stand-in for the BMI tool's server: a small HTTP server that answers the "bmi.index" request HttpUtil posts with
 * the BMI computed from its height (cm) and weight (kg). HttpUtil reaches it when the system property bmi.base_url
 * holds url(). */
package com.tool.bmi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class BmiServer {
    private final HttpServer server;

    private BmiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the address (port 0: a free port). */
    public static BmiServer start(InetSocketAddress address) throws IOException {
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", BmiServer::answer);
        server.start();
        return new BmiServer(server);
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/api/think/content/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            RequestBean request = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), RequestBean.class);
            if (request == null || !"bmi.index".equals(request.getMethod())) {
                throw new IllegalArgumentException("unknown method");
            }
            double metres = Double.parseDouble(request.getParams().getHeight()) / 100;
            double bmi = Double.parseDouble(request.getParams().getWeight()) / (metres * metres);
            if (Double.isNaN(bmi) || Double.isInfinite(bmi) || bmi <= 0) {
                throw new IllegalArgumentException("bad height or weight");
            }
            reply = String.format(Locale.ROOT, "BMI %.1f", bmi);
        } catch (RuntimeException e) {
            status = 400;
            reply = "Error: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
