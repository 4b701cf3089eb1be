package com.brisania.tvnews.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's API server (the real one can't be had here). It answers the calls of
 * AppService on 127.0.0.1 from a JSON data file (stubs/data.json by default): get/{type},
 * get/videos/{channelId}, dataCount and filters, each computed from the data.
 */
public final class ApiStubServer {
    public static final String BASE_PATH = "/api/channels/new/app/";

    private final HttpServer server;
    private final JsonObject data;

    private ApiStubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    /**
     * Starts a server on a free port, or the given one, serving the given data file.
     */
    public static ApiStubServer start(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new ApiStubServer(JsonParser.parseReader(reader).getAsJsonObject(), port);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        String[] parts = path.split("/");
        JsonElement answer = null;
        if (path.equals("filters")) {
            JsonObject filters = new JsonObject();
            for (String key : new String[]{"languages", "countries", "regions"}) {
                filters.add(key, data.get(key));
            }
            answer = filters;
        } else if (path.equals("dataCount")) {
            JsonObject count = new JsonObject();
            count.addProperty("countryCount", data.getAsJsonArray("countries").size());
            count.addProperty("languageCount", data.getAsJsonArray("languages").size());
            count.addProperty("channelCount", data.getAsJsonArray("channels").size());
            answer = count;
        } else if (parts.length == 3 && parts[0].equals("get") && parts[1].equals("videos")) {
            answer = select("videos", "channelId", parts[2]);
        } else if (parts.length == 2 && parts[0].equals("get")) {
            // DEMAND lists every channel; another type lists the channels of that type.
            answer = parts[1].equals("DEMAND") ? data.get("channels") : select("channels", "tt", parts[1]);
        }
        byte[] body = (answer == null ? "{\"error\":\"not found: " + path + "\"}"
                : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonArray select(String list, String key, String value) {
        JsonArray selected = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                selected.add(element);
            }
        }
        return selected;
    }
}
