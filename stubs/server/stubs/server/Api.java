/*
 * Stub backend (test stand-in for the app's servers, not part of the app): the request wrapper,
 * the handler type and the small JSON/response helpers that every stub handler shares.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base for the stub handlers. Req reads the request body bytes once, when it is built, and parses
 * them as JSON only on the first body() call, then keeps that result. Handler turns a Req into a
 * MockResponse. The static helpers build JSON replies through a Gson that writes nulls and leaves
 * HTML characters unescaped, and build objects from alternating key and value arguments. Reads are
 * lenient, returning null or a fallback, except required(), which throws a 400 ApiError when a
 * field is missing or blank. The date helpers format the current time as strings.
 */
abstract class Api {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One routed request: host without port, path variables, parsed body and the caller. */
    static final class Req {
        final String host;
        final String method;
        final String path;
        final Map<String, String> vars;
        final String query;
        final RecordedRequest raw;
        final byte[] bytes;
        /** id360 of the bearer token, set on routes that require one. */
        String user;
        private JsonElement json;

        Req(String host, String method, String path, Map<String, String> vars, String query, RecordedRequest raw) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.vars = vars;
            this.query = query;
            this.raw = raw;
            this.bytes = raw.getBody().readByteArray();
        }

        String var(String name) {
            return vars.get(name);
        }

        String text() {
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        JsonObject body() {
            if (json == null) {
                try {
                    json = JsonParser.parseString(text());
                } catch (RuntimeException e) {
                    json = JsonNull.INSTANCE;
                }
            }
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            return raw.getHeader(name);
        }
    }

    interface Handler {
        MockResponse handle(Req r) throws Exception;
    }

    /** A refused request: answered with the status and a body carrying success=false. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static ApiError error(int status, String message) {
        return new ApiError(status, message);
    }

    // ---- responses ----

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse json(JsonElement body) {
        return json(200, body);
    }

    /** A 200 whose object carries success=true, as every Base360Response reply must. */
    static MockResponse ok(JsonObject body) {
        body.addProperty("success", true);
        body.addProperty("failure", false);
        return json(200, body);
    }

    static MockResponse ok() {
        return ok(new JsonObject());
    }

    static MockResponse fail(int status, String message) {
        JsonObject o = obj("success", false, "failure", true, "mensaje", message, "message", message);
        return json(status, o);
    }

    static MockResponse text(int status, String contentType, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", contentType).setBody(body);
    }

    // ---- JSON building ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        return GSON.toJsonTree(v);
    }

    // ---- lenient reading ----

    /** The first of the keys that holds a non-null value, as a string (numbers included). */
    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static long num(JsonObject o, String key, long fallback) {
        String s = str(o, key);
        if (s == null || s.isBlank()) return fallback;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) throw error(400, "Falta el campo " + key);
        return s;
    }

    // ---- dates as the app's servers write them ----

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String nowTime() {
        return LocalTime.now().truncatedTo(ChronoUnit.SECONDS).format(TIME);
    }

    static String nowStamp() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String nowIso() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
