package com.jalvedor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's HTTP server (Interface.Total), which can't be had: a small working
 * replacement over an in-memory store seeded from stubs/server/seed. Every endpoint lives under
 * /userApp/NAME, reads the envelope that HttpParamUtil makes and answers with the envelope that
 * the beans read ({returnCode, returnMsg, date, returnData}), computed from the store. It also
 * serves the terms pages under /clause/ and the files under /userApp/files/. It sends no text
 * messages: a text code is written to its log.
 */
public class StandInServer {
    public interface Endpoint {
        Reply handle(Call call);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String BASE = "{base}";

    private final HttpServer http;
    private final File root;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The data of this run; reset() goes back to the seed. */
    public volatile Store store;

    /**
     * @param port 0 picks a free port
     * @param root the folder holding seed/ and pages/ (stubs/server)
     */
    public static StandInServer start(int port, File root) throws IOException {
        StandInServer server = new StandInServer(port, root);
        server.http.start();
        log("listening on " + server.baseUrl());
        return server;
    }

    private StandInServer(int port, File root) throws IOException {
        this.root = root;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/userApp/", this::handleApi);
        http.createContext("/clause/", this::handlePage);
        AccountApi.register(this);
        FileApi.register(this);
        WatchApi.register(this);
        HouseApi.register(this);
        SellingApi.register(this);
        DetailsApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public synchronized void reset() {
        store = Store.load(new File(root, "seed"));
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The address the app's Interface.Total points at. */
    public String apiUrl() {
        return baseUrl() + "userApp/";
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String message) {
        System.out.println("[stand-in server] " + message);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/userApp/".length());
        if (name.startsWith("files/")) {
            FileApi.serve(this, root, exchange);
            return;
        }
        Endpoint endpoint = !store.answers.containsKey(name) ? endpoints.get(name) : call -> {
            if (store.answers.get(name) == null) {
                throw new IllegalStateException(name + " is down");
            }
            return store.answers.get(name);
        };
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        Reply reply;
        synchronized (this) {
            Call call = new Call(this, store, exchange.getRequestHeaders().getFirst("Content-Type"), body,
                    exchange.getRequestURI().getRawQuery());
            try {
                reply = endpoint.handle(call);
            } catch (RuntimeException e) {
                log(name + " failed: " + e);
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        // Seeded addresses are written as {base}files/NAME: they point at this server's own port.
        String json = GSON.toJson(reply).replace(BASE, apiUrl());
        log(name + " -> " + json);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void handlePage(HttpExchange exchange) throws IOException {
        File file = new File(new File(root, "pages"), exchange.getRequestURI().getPath());
        if (!file.isFile() || file.getPath().contains("..")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** java StandInServer [port] [folder]: 8085 and stubs/server by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        start(port, new File(args.length > 1 ? args[1] : "stubs/server"));
    }
}
