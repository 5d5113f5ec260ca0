/*
 * Each getter sends a GET to the base URL joined with its path, and Gson parses the body into the
 * requested type; postSession sends a serialized session and ignores the reply body. The two login
 * methods wrap the same POST in a Completable that sends nothing until it is subscribed. All
 * traffic goes through send, which turns a 401 into UnauthorizedException and any other non-2xx
 * code into an IOException.
 */
package com.jaldevio.sdk.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.db.model.Event;
import com.jaldevio.sdk.db.model.Message;
import com.jaldevio.sdk.db.model.Questionnaire;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.model.Study;
import com.jaldevio.sdk.db.model.StudyTranslations;
import com.jaldevio.sdk.db.model.Subject;
import com.jaldevio.sdk.db.model.SubjectCapturePoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The client of the study's server, reached at the environment URL of the app's configuration.
 * The plain methods block (call them off the main thread); the Completables run on the io scheduler.
 */
public class StudyRequest {

    /** Dates travel as epoch milliseconds. */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date date) throws IOException {
                    // nullSafe writes and reads JSON null itself, so date is never null here.
                    out.value(date.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    // Expects a JSON number; a date given as a string fails to parse.
                    return new Date(in.nextLong());
                }
            }.nullSafe())
            .create();

    private final String baseUrl;

    public StudyRequest(Context context) {
        baseUrl = CoreApplication.getConfig(context).environment().getEnvUrl();
    }

    public Study getStudy() throws IOException {
        // An empty response body parses to null.
        return get("api/study", Study.class);
    }

    public Subject getSubject() throws IOException {
        return get("api/subject", Subject.class);
    }

    public List<Questionnaire> getQuestionnaires() throws IOException {
        // The TypeToken keeps the element type, so Gson builds Questionnaire objects rather than
        // maps.
        return get("api/questionnaires", new TypeToken<List<Questionnaire>>() {}.getType());
    }

    public List<Event> getEvents() throws IOException {
        return get("api/events", new TypeToken<List<Event>>() {}.getType());
    }

    public List<Message> getMessages() throws IOException {
        return get("api/messages", new TypeToken<List<Message>>() {}.getType());
    }

    public List<SubjectCapturePoint> getCapturePoints() throws IOException {
        return get("api/capturepoints", new TypeToken<List<SubjectCapturePoint>>() {}.getType());
    }

    public List<StudyTranslations> getTranslations() throws IOException {
        return get("api/translations", new TypeToken<List<StudyTranslations>>() {}.getType());
    }

    public void postSession(QuestionnaireSession session) throws IOException {
        // Any 2xx code counts as success; the response body is discarded.
        send("POST", "api/sessions", GSON.toJson(session));
    }

    public Completable siteLogin(String username, String password) {
        // Sent as a JSON object with these two keys.
        Map<String, String> body = new HashMap<>();
        body.put("Username", username);
        body.put("Password", password);
        return post("api/site/login", body);
    }

    public Completable gssoLogin(Map<String, String> tokens) {
        return post("api/site/gsso", tokens);
    }

    private Completable post(String path, Object body) {
        // Each subscription sends the request again; failures, UnauthorizedException included,
        // reach onError.
        return Completable.fromAction(() -> send("POST", path, GSON.toJson(body)))
                .subscribeOn(Schedulers.io());
    }

    private <T> T get(String path, Type type) throws IOException {
        // A GET sends no body, so send skips the output stream.
        return GSON.fromJson(send("GET", path, null), type);
    }

    /** Returns the response body; 401 gives an UnauthorizedException, any other failure an IOException. */
    private String send(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setRequestMethod(method);
            // Both values are in milliseconds: 10 s to connect and 20 s between reads.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (body != null) {
                // Output and the Content-Type header must be set before the body is written,
                // because writing opens the connection.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Checked before the 2xx test so that refused credentials stay distinguishable;
            // because it is an IOException subclass, plain IOException handlers catch it too.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException(method + " " + path + ": unauthorized");
            }
            // Integer division groups codes by hundreds: 204 gives 2 and passes, while 302 gives 3
            // and 404 gives 4, and both throw.
            if (code / 100 != 2) {
                throw new IOException(method + " " + path + ": HTTP " + code);
            }
            // The bytes are collected first and decoded once, so a UTF-8 character split across
            // two 8 KB reads still decodes correctly.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including when an error is thrown.
            connection.disconnect();
        }
    }
}
