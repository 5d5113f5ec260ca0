/*
 * Stand-in for the study's server (the real one is not available): a small HTTP server on
 * 127.0.0.1 that serves the study held in the seed files /server/study.json and
 * /server/questionnaires.json on the class path (stubs/server/), dates events and messages
 * relative to today, checks site logins and records uploaded sessions.
 */
package com.jaldevio.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StudyServer {

    private final HttpServer server;
    private final JsonObject study;
    private final JsonElement questionnaires;
    private final List<JsonObject> uploadedSessions = new ArrayList<>();

    private StudyServer() throws IOException {
        study = load("study.json").getAsJsonObject();
        questionnaires = load("questionnaires.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StudyServer start() {
        try {
            return new StudyServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The sessions uploaded so far, in order. */
    public synchronized List<JsonObject> uploadedSessions() {
        return new ArrayList<>(uploadedSessions);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        int status = 200;
        JsonElement body = null;
        try {
            switch (route) {
                case "GET /api/study": body = study.get("Study"); break;
                case "GET /api/subject": body = study.get("Subject"); break;
                case "GET /api/questionnaires": body = questionnaires; break;
                case "GET /api/events": body = dated(study.getAsJsonArray("Events"), "TimelineDateTime"); break;
                case "GET /api/messages": body = dated(study.getAsJsonArray("Messages"), "SentTime"); break;
                case "GET /api/capturepoints": body = study.get("CapturePoints"); break;
                case "GET /api/translations": body = study.get("Translations"); break;
                case "POST /api/sessions":
                    synchronized (this) {
                        uploadedSessions.add(requestBody(exchange));
                    }
                    break;
                case "POST /api/site/login": {
                    JsonObject login = requestBody(exchange);
                    JsonObject user = siteUser(text(login, "Username"));
                    if (user == null || !text(user, "Password").equals(text(login, "Password"))) status = 401;
                    break;
                }
                case "POST /api/site/gsso": {
                    JsonObject tokens = requestBody(exchange);
                    if (text(tokens, "ACCESS_TOKEN").isEmpty() || siteUser(text(tokens, "USERNAME")) == null) status = 401;
                    break;
                }
                default: status = 404;
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Copies of the items with "DayOffset" (days from today) and "Hour" turned into an epoch-millis date field. */
    private static JsonArray dated(JsonArray items, String dateField) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            Calendar date = Calendar.getInstance();
            date.set(Calendar.HOUR_OF_DAY, item.has("Hour") ? item.remove("Hour").getAsInt() : 9);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
            date.add(Calendar.DAY_OF_MONTH, item.remove("DayOffset").getAsInt());
            item.addProperty(dateField, date.getTimeInMillis());
            result.add(item);
        }
        return result;
    }

    private JsonObject siteUser(String username) {
        for (JsonElement user : study.getAsJsonArray("SiteUsers")) {
            if (!username.isEmpty() && username.equals(text(user.getAsJsonObject(), "Username"))) return user.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject requestBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonElement load(String name) throws IOException {
        try (InputStream stream = StudyServer.class.getResourceAsStream("/server/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        }
    }
}
