/*
 * Stub backend (test stand-in for the app's servers, not part of the app): the in-memory state
 * shared by every stub handler, seeded from stubs/data.json: users and their credentials,
 * sessions and tokens, uploaded files and id counters.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    final JsonObject data;
    /** Users by id360, in seed order; each is the seed object, changed in place by writes. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Login session id to id360. */
    final Map<String, String> sessions = new HashMap<>();
    /** Login token (sent back by reload_login) to id360. */
    final Map<String, String> loginTokens = new HashMap<>();
    /** Bearer token to its owner and expiry. */
    final Map<String, Bearer> bearers = new HashMap<>();
    /** Web access tokens handed to report pages. */
    final Map<String, String> accessTokens = new HashMap<>();
    /** Files on the upload host, by key (path without the leading slash). */
    final Map<String, StoredFile> files = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10_000);
    final long bearerTtlMillis;

    record Bearer(String id360, long expiresAt) {}

    record StoredFile(byte[] bytes, String contentType) {}

    Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.add("dispositivos", new JsonArray());
            users.put(u.get("id360").getAsString(), u);
        }
        bearerTtlMillis = Api.num(data, "bearerTtlSeconds", 3600) * 1000L;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    // ---- users ----

    JsonObject user(String id360) {
        return id360 == null ? null : users.get(id360);
    }

    JsonObject userOrFail(String id360) {
        JsonObject u = user(id360);
        if (u == null) throw Api.error(404, "Usuario no encontrado");
        return u;
    }

    /** Finds a user by e-mail or user name, ignoring case. */
    JsonObject userByLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (JsonObject u : users.values()) {
            if (l.equalsIgnoreCase(Api.str(u, "correo")) || l.equalsIgnoreCase(Api.str(u, "usuario"))) {
                return u;
            }
        }
        return null;
    }

    static String fullName(JsonObject u) {
        return (Api.str(u, "nombre", "") + " " + Api.str(u, "apellido_paterno", "") + " "
                + Api.str(u, "apellido_materno", "")).trim();
    }

    boolean hasRole(JsonObject u, String roleId) {
        for (JsonElement r : Api.list(u, "roles")) {
            if (roleId.equals(Api.str(r.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    /** Users whose boss is the given id360. */
    List<JsonObject> subordinates(String bossId360) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (bossId360.equals(Api.str(u, "boss"))) out.add(u);
        }
        return out;
    }

    // ---- sessions and tokens ----

    String newSession(String id360) {
        String sid = "S" + nextId();
        sessions.put(sid, id360);
        return sid;
    }

    String newLoginToken(String id360) {
        String t = "L-" + UUID.randomUUID();
        loginTokens.put(t, id360);
        return t;
    }

    String newBearer(String id360) {
        String t = "B-" + UUID.randomUUID();
        bearers.put(t, new Bearer(id360, System.currentTimeMillis() + bearerTtlMillis));
        return t;
    }

    /** The id360 behind an "Authorization: Bearer ..." header, or null if this stub didn't issue it or it expired. */
    String userOfBearer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Bearer b = bearers.get(authorization.substring(7).trim());
        if (b == null) return null;
        if (b.expiresAt() < System.currentTimeMillis()) {
            bearers.values().remove(b);
            return null;
        }
        return b.id360();
    }

    /** Ends every session and token of a user (log out). */
    void endSessions(String id360) {
        sessions.values().removeIf(id360::equals);
        loginTokens.values().removeIf(id360::equals);
        bearers.values().removeIf(b -> b.id360().equals(id360));
    }
}
