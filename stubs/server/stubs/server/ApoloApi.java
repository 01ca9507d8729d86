/*
 * Stub backend (test stand-in for the app's servers, not part of the app): Apolo store
 * activities (summaries, detail, controls, sub-activities with evidence, help requests,
 * price-change and promotion assignment, price-change metrics, substitutes, cash-register
 * support) and its STOMP 1.2 broker over WebSocket: CONNECTED, SUBSCRIBE with RECEIPT,
 * /app/ping answered on /topic/pong, and USER_ACTIVITIES_* events on /user/queue/notifications
 * whenever an activity changes. Dates go out as "yyyy-MM-dd HH:mm:ss", the form the app parses.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class ApoloApi extends Api {

    static final String[] STATUS = {"", "Pendiente", "Iniciada", "Pausada", "Reanudada", "Completada", "Rechazada", "Aprobada"};
    static final String[] SOURCE = {"", "Programada", "Asignación", "Apoyo"};

    private final Store store;
    private final Map<Long, JsonObject> activities = new LinkedHashMap<>();
    private final Map<Long, JsonObject> subactivities = new LinkedHashMap<>();
    private final Map<Long, JsonObject> helpRequests = new HashMap<>();
    private final Map<String, JsonObject> substitutes = new HashMap<>();
    private final List<JsonObject> priceRegisters = new ArrayList<>();
    private final List<JsonObject> cashRequests = new ArrayList<>();
    private final Map<WebSocket, Stomp> sockets = new HashMap<>();
    private long messageIds;

    /** One STOMP connection: its user and its subscriptions (destination to subscription id). */
    static final class Stomp {
        String id360;
        final Map<String, String> subs = new HashMap<>();
    }

    ApoloApi(Store store) {
        this.store = store;
        // Server heart-beats, as promised in CONNECTED (heart-beat:20000,20000).
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-stomp-heartbeat");
            t.setDaemon(true);
            return t;
        }).scheduleAtFixedRate(() -> {
            synchronized (store) {
                sockets.forEach((ws, c) -> {
                    if (c.id360 != null) ws.send("\n");
                });
            }
        }, 20, 20, java.util.concurrent.TimeUnit.SECONDS);
        for (JsonElement e : list(child(store.data, "apolo"), "activities")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject a = newActivity(str(s, "id360"), num(s, "activityTypeId", 20), str(s, "description"), 1, null);
            a.addProperty("departmentId", num(s, "departmentId", 0));
            a.addProperty("department", str(s, "department", ""));
            for (JsonElement se : list(s, "subactivities")) addSub(a, se.getAsJsonObject());
            if (num(a, "activityTypeId", 0) == 1) priceRegister(a, null);
        }
    }

    // ---- model ----

    private JsonObject type(long id) {
        for (JsonElement e : list(child(store.data, "apolo"), "activityTypes")) {
            if (num(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        return obj("id", id, "activityType", "Actividad", "priority", 5);
    }

    private JsonObject newActivity(String id360, long typeId, String description, int source, JsonObject from) {
        long id = store.nextId();
        JsonObject t = type(typeId);
        JsonObject a = obj("id", id, "activityId", id, "id360", Long.parseLong(id360), "date", today(),
                "activityTypeId", typeId, "activityType", str(t, "activityType"), "activityTypeOriginal", str(t, "activityType"),
                "activityTypePriority", num(t, "priority", 5), "assignmentSourceId", source, "assignmentSource", SOURCE[source],
                "assignmentSourcePriority", source, "minutes", 30, "isActive", true, "createdAt", nowStamp(),
                "accumulatedAttentionTime", 0, "lastStartAt", null, "accumulatedPauseTime", 0, "lastResumeAt", null,
                "restartCount", 0, "isManaged", true, "comments", null, "description", description,
                "requestHelpId", null, "activityHelpId", null, "subactivitiesGenerated", true, "subactivitiesCount", 0,
                "bulkUuid", null, "bulkRowNumber", null, "requiresStartup", true, "requiresCompletion", true,
                "canBePaused", true, "canRequestHelp", typeId != 3, "traceability", new JsonArray(),
                "departmentId", from == null ? 0 : num(from, "departmentId", 0), "department", from == null ? "" : str(from, "department", ""));
        activities.put(id, a);
        trace(a, 1, id360, SOURCE[source]);
        return a;
    }

    private JsonObject addSub(JsonObject a, JsonObject s) {
        long id = store.nextId();
        JsonObject sub = obj("id", id, "activityId", num(a, "id", 0), "subactivity", str(s, "subactivity"), "detail", str(s, "detail", ""),
                "active", true, "createdAt", nowStamp(), "readonly", false, "requireEvidence", bool(s, "requireEvidence"),
                "requiresCompletion", true, "amountEvidence", num(s, "amountEvidence", 0), "subactivityHelpId", null,
                "activityTypeId", num(a, "activityTypeId", 0), "id360", num(a, "id360", 0), "requiresValidationIa", false,
                "processIaId", null, "statusId", 1, "status", "Pendiente", "attachments", new JsonArray(),
                "evidence", new JsonArray(), "traceability", new JsonArray());
        subTrace(sub);
        subactivities.put(id, sub);
        a.addProperty("subactivitiesCount", num(a, "subactivitiesCount", 0) + 1);
        return sub;
    }

    private void subTrace(JsonObject sub) {
        sub.getAsJsonArray("traceability").add(obj("id", store.nextId(), "subactivityId", num(sub, "id", 0), "statusId", num(sub, "statusId", 0),
                "status", str(sub, "status"), "isActive", true, "id360", num(sub, "id360", 0), "createdAt", nowStamp()));
    }

    private void trace(JsonObject a, int status, String by, String comments) {
        JsonObject u = store.user(by);
        for (JsonElement t : a.getAsJsonArray("traceability")) t.getAsJsonObject().addProperty("isActive", false);
        a.getAsJsonArray("traceability").add(obj("id", store.nextId(), "activityId", num(a, "id", 0), "statusId", status,
                "status", STATUS[status], "isActive", true, "createdAt", nowStamp(), "comments", comments, "evidence", new JsonArray(),
                "id360", u == null ? null : num(u, "id360", 0), "firstName", u == null ? null : str(u, "nombre"),
                "paternalLastName", u == null ? null : str(u, "apellido_paterno"), "maternalLastName", u == null ? null : str(u, "apellido_materno"),
                "employeeNumber", u == null ? null : num(u, "payroll", 0)));
        a.addProperty("statusId", status);
        a.addProperty("status", STATUS[status]);
        a.addProperty("statusAt", nowStamp());
    }

    private List<JsonObject> subsOf(long activityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : subactivities.values()) if (num(s, "activityId", 0) == activityId) out.add(s);
        return out;
    }

    private JsonObject detailOf(JsonObject a) {
        JsonObject d = a.deepCopy();
        for (String internal : List.of("departmentId", "department", "pausedAt", "attentionAt")) d.remove(internal);
        d.add("subactivities", arr(subsOf(num(a, "id", 0))));
        return d;
    }

    /** The summary line; numbers as strings (REST) or as numbers (socket). */
    private JsonObject summaryOf(JsonObject a, boolean strings) {
        JsonObject s = obj("id", a.get("id"), "id360", a.get("id360"), "date", a.get("date"), "activityTypeId", a.get("activityTypeId"),
                "activityType", a.get("activityType"), "activityTypeOriginal", a.get("activityTypeOriginal"), "statusId", a.get("statusId"),
                "status", a.get("status"), "priority", a.get("activityTypePriority"), "statusAt", a.get("statusAt"),
                "createAt", a.get("createdAt"), "subactivitiesCount", a.get("subactivitiesCount"), "description", a.get("description"));
        if (strings) {
            for (String k : List.of("id", "id360", "activityTypeId", "statusId", "priority", "subactivitiesCount")) s.addProperty(k, str(s, k));
            JsonObject u = store.user(str(a, "id360"));
            s.addProperty("nombre", str(u, "nombre"));
            s.addProperty("apellidoPaterno", str(u, "apellido_paterno"));
            s.addProperty("apellidoMaterno", str(u, "apellido_materno"));
        }
        return s;
    }

    /** A user's activities as summaries in strings (the form a push carries), for StubServer's look. */
    List<JsonObject> summaries(String id360) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : activities.values()) if (id360.equals(str(a, "id360"))) out.add(summaryOf(a, true));
        return out;
    }

    private JsonObject activity(long id) {
        JsonObject a = activities.get(id);
        if (a == null) throw error(404, "Actividad no encontrada");
        return a;
    }

    private String bossOf(String id360) {
        return str(store.user(id360), "boss");
    }

    private JsonObject owned(Req r, long activityId) {
        JsonObject a = activity(activityId);
        if (!r.user.equals(str(a, "id360"))) throw error(403, "La actividad no pertenece a este usuario");
        return a;
    }

    // ---- STOMP broker ----

    private void notify(String type, JsonObject data, String... to) {
        Set<String> people = new LinkedHashSet<>();
        for (String p : to) {
            if (p == null) continue;
            people.add(p);
            if (bossOf(p) != null) people.add(bossOf(p));
        }
        String body = GSON.toJson(obj("type", type, "sentAt", nowStamp(), "data", data));
        sockets.forEach((ws, c) -> {
            if (c.id360 != null && people.contains(c.id360)) message(ws, c, "/user/queue/notifications", "application/json", body);
        });
    }

    private void message(WebSocket ws, Stomp c, String destination, String contentType, String body) {
        String sub = c.subs.get(destination);
        if (sub == null) return;
        ws.send("MESSAGE\nsubscription:" + sub + "\nmessage-id:" + (++messageIds) + "\ndestination:" + destination
                + "\ncontent-type:" + contentType + "\ncontent-length:" + body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length
                + "\n\n" + body + "\u0000");
    }

    private void changed(JsonObject a) {
        notify("USER_ACTIVITIES_CHANGE_STATE", obj("activity", summaryOf(a, false), "detailActivity", detailOf(a)), str(a, "id360"));
    }

    private void created(JsonObject a) {
        notify("USER_ACTIVITIES_NEW", obj("activity", summaryOf(a, false)), str(a, "id360"));
    }

    MockResponse socket(Req r) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (store) {
                    sockets.put(ws, new Stomp());
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (store) {
                    frame(ws, text);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                synchronized (store) {
                    sockets.remove(ws);
                }
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                synchronized (store) {
                    sockets.remove(ws);
                }
            }
        });
    }

    /** Parses one frame leniently: NUL optional, headers until a blank line, a bare line taken as the id. */
    private void frame(WebSocket ws, String text) {
        String t = text.replace("\r", "");
        int nul = t.indexOf('\u0000');
        if (nul >= 0) t = t.substring(0, nul);
        if (t.isBlank()) return; // heart-beat
        String[] lines = t.split("\n", -1);
        String command = lines[0].trim();
        Map<String, String> h = new HashMap<>();
        StringBuilder body = new StringBuilder();
        int i = 1;
        for (; i < lines.length; i++) {
            String line = lines[i];
            if (line.isEmpty()) {
                i++;
                break;
            }
            int colon = line.indexOf(':');
            if (colon > 0) h.putIfAbsent(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            else h.putIfAbsent("id", line.trim());
        }
        for (; i < lines.length; i++) body.append(lines[i]).append(i + 1 < lines.length ? "\n" : "");
        Stomp c = sockets.get(ws);
        if (c == null) return;
        switch (command) {
            case "CONNECT", "STOMP" -> {
                String user = store.userOfBearer(h.get("authorization"));
                if (user == null) {
                    ws.send("ERROR\nmessage:Token no valido\ncontent-type:text/plain\n\nBearer token not issued by this server or expired\u0000");
                    ws.close(1008, "unauthorized");
                    return;
                }
                c.id360 = user;
                ws.send("CONNECTED\nversion:1.2\nheart-beat:20000,20000\nuser-name:" + user + "\nserver:stub-broker\n\n\u0000");
            }
            case "SUBSCRIBE" -> {
                if (c.id360 == null) return;
                String dest = h.get("destination");
                if (dest != null) c.subs.put(dest, h.getOrDefault("id", "sub-" + c.subs.size()));
            }
            case "UNSUBSCRIBE" -> c.subs.values().removeIf(v -> v.equals(h.get("id")));
            case "SEND" -> {
                if (c.id360 != null && "/app/ping".equals(h.get("destination"))) {
                    sockets.forEach((other, oc) -> message(other, oc, "/topic/pong", "text/plain", "pong"));
                }
            }
            case "DISCONNECT" -> {
                if (h.containsKey("receipt")) ws.send("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
                ws.close(1000, null);
                return;
            }
            default -> {
                ws.send("ERROR\nmessage:Comando desconocido " + command + "\n\n\u0000");
                return;
            }
        }
        if (h.containsKey("receipt")) ws.send("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
    }

    // ---- activities ----

    MockResponse summary(Req r, boolean subordinates) {
        JsonObject b = r.body();
        String me = str(b, "id360");
        if (!r.user.equals(me)) return fail(403, "Operación no permitida para este usuario");
        String date = str(child(b, "filters"), "date");
        if (date == null) date = today();
        Set<String> owners = new LinkedHashSet<>();
        if (subordinates) store.subordinates(me).forEach(u -> owners.add(str(u, "id360")));
        else owners.add(me);
        Map<Long, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject a : activities.values()) {
            if (owners.contains(str(a, "id360")) && date.equals(str(a, "date"))) {
                byType.computeIfAbsent(num(a, "activityTypeId", 0), k -> new JsonArray()).add(summaryOf(a, true));
            }
        }
        JsonArray data = new JsonArray();
        byType.forEach((t, acts) -> data.add(obj("activityTypeId", t, "activityType", str(type(t), "activityType"),
                "priority", num(type(t), "priority", 5), "activities", acts)));
        return ok(obj("data", data));
    }

    private boolean mayRead(String user, JsonObject a) {
        String owner = str(a, "id360");
        return user.equals(owner) || user.equals(bossOf(owner));
    }

    MockResponse detail(Req r) {
        JsonObject a = activity(num(r.body(), "activityId", -1));
        if (!mayRead(r.user, a)) return fail(403, "Operación no permitida para este usuario");
        JsonObject d = detailOf(a);
        JsonArray only = list(r.body(), "subactivityIds");
        if (!only.isEmpty()) {
            JsonArray kept = new JsonArray();
            for (JsonElement s : d.getAsJsonArray("subactivities")) {
                for (JsonElement id : only) if (id.getAsLong() == num(s.getAsJsonObject(), "id", 0)) kept.add(s);
            }
            d.add("subactivities", kept);
        }
        return ok(obj("data", d));
    }

    MockResponse types(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(child(store.data, "apolo"), "activityTypes")) {
            JsonObject t = e.getAsJsonObject();
            out.add(obj("id", num(t, "id", 0), "activityType", str(t, "activityType"), "isActive", true, "priority", num(t, "priority", 5)));
        }
        return json(out);
    }

    MockResponse subactivities(Req r) {
        JsonObject b = r.body();
        JsonObject a = activity(num(b, "activityId", -1));
        if (!mayRead(r.user, a)) return fail(403, "Operación no permitida para este usuario");
        long after = num(b, "afterId", 0);
        long limit = num(b, "limit", 50);
        JsonArray out = new JsonArray();
        for (JsonObject s : subsOf(num(a, "id", 0))) {
            if (num(s, "id", 0) > after && out.size() < limit) out.add(s);
        }
        return ok(obj("data", out));
    }

    private static long since(JsonObject a, String key) {
        String at = str(a, key);
        return at == null ? 0 : (System.currentTimeMillis() - java.time.LocalDateTime.parse(at.replace(' ', 'T'))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()) / 1000;
    }

    MockResponse control(Req r, int target) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonObject a = owned(r, num(b, "activityId", -1));
        int now = (int) num(a, "statusId", 0);
        boolean inAttention = now == 2 || now == 4;
        String refused = switch (target) {
            case 2 -> now == 1 ? null : "Solo se puede iniciar una actividad pendiente";
            case 3 -> !bool(a, "canBePaused") ? "Esta actividad no se puede pausar" : inAttention ? null : "Solo se puede pausar una actividad en atención";
            case 4 -> now == 3 ? null : "Solo se puede reanudar una actividad pausada";
            default -> !inAttention ? "Solo se puede completar una actividad en atención" : pendingSubs(a) > 0
                    ? "Faltan " + pendingSubs(a) + " subactividades por completar" : null;
        };
        if (refused != null) return fail(400, refused);
        if (inAttention) a.addProperty("accumulatedAttentionTime", num(a, "accumulatedAttentionTime", 0) + since(a, "attentionAt"));
        if (now == 3) a.addProperty("accumulatedPauseTime", num(a, "accumulatedPauseTime", 0) + since(a, "pausedAt"));
        switch (target) {
            case 2 -> a.addProperty("lastStartAt", nowStamp());
            case 4 -> {
                a.addProperty("lastResumeAt", nowStamp());
                a.addProperty("restartCount", num(a, "restartCount", 0) + 1);
            }
            default -> { }
        }
        if (target == 2 || target == 4) a.addProperty("attentionAt", nowStamp());
        if (target == 3) a.addProperty("pausedAt", nowStamp());
        trace(a, target, r.user, STATUS[target]);
        changed(a);
        return ok(obj("data", num(a, "id", 0)));
    }

    private int pendingSubs(JsonObject a) {
        int n = 0;
        for (JsonObject s : subsOf(num(a, "id", 0))) if (bool(s, "requiresCompletion") && num(s, "statusId", 0) != 4) n++;
        return n;
    }

    MockResponse completeSubactivity(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonObject s = subactivities.get(num(b, "subactivityId", -1));
        if (s == null) return fail(404, "Subactividad no encontrada");
        JsonObject a = owned(r, num(s, "activityId", 0));
        int st = (int) num(a, "statusId", 0);
        if (st != 2 && st != 4) return fail(400, "La actividad no está en atención");
        if (num(s, "statusId", 0) == 4) return fail(400, "La subactividad ya está completada");
        JsonArray evidence = list(b, "evidence");
        if (bool(s, "requireEvidence") && evidence.size() < Math.max(1, num(s, "amountEvidence", 1))) {
            return fail(400, "La subactividad requiere " + Math.max(1, num(s, "amountEvidence", 1)) + " evidencia(s)");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement e : evidence) {
            stored.add(obj("id", store.nextId(), "url", str(e.getAsJsonObject(), "url"), "createdAt", nowStamp(), "aiApproved", null,
                    "comment", str(e.getAsJsonObject(), "comment")));
        }
        s.add("evidence", stored);
        s.addProperty("statusId", 4);
        s.addProperty("status", "Completada");
        subTrace(s);
        notify("USER_SUBACTIVITIES_CHANGE_STATE", obj("subactivity", s), str(a, "id360"));
        return ok(obj("data", num(s, "id", 0)));
    }

    // ---- help requests ----

    MockResponse requestHelp(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonObject a = owned(r, num(b, "activityId", -1));
        if (!bool(a, "canRequestHelp")) return fail(400, "Esta actividad no admite solicitudes de apoyo");
        JsonObject open = helpRequests.get(num(a, "requestHelpId", -1));
        if (open != null && open.get("response").isJsonNull()) return fail(400, "Ya hay una solicitud de apoyo en espera");
        String boss = bossOf(r.user);
        if (boss == null) return fail(400, "No tienes un jefe que atienda la solicitud");
        long reqId = store.nextId();
        JsonObject request = obj("id", reqId, "activityId", num(a, "id", 0), "reason", required(b, "reason"), "createdAt", nowStamp(),
                "id360Response", null, "responseAt", null, "response", null);
        helpRequests.put(reqId, request);
        a.addProperty("requestHelpId", reqId);
        JsonObject help = newActivity(boss, 3, "Apoyo para: " + str(a, "description") + " (" + str(request, "reason") + ")", 3, a);
        help.addProperty("requestHelpId", reqId);
        help.addProperty("activityHelpId", num(a, "id", 0));
        help.addProperty("canBePaused", false);
        created(help);
        changed(a);
        return ok(obj("data", obj("request", request, "activityId", num(help, "id", 0))));
    }

    private JsonArray collaborators(String boss, String except, boolean substitute) {
        JsonArray out = new JsonArray();
        for (JsonObject u : store.subordinates(boss)) {
            if (str(u, "id360").equals(except)) continue;
            JsonObject c = obj("id360", num(u, "id360", 0), "name", str(u, "nombre"), "paternalLastName", str(u, "apellido_paterno"),
                    "maternalLastName", str(u, "apellido_materno"), "payrollNumber", num(u, "payroll", 0),
                    "physicalLocationId", str(u, "branchId"), "branchId", str(u, "branchId"));
            if (substitute) c.addProperty("positionId", num(u, "positionId", 0));
            else c.addProperty("positionCode", str(u, "positionCode", ""));
            out.add(c);
        }
        return out;
    }

    MockResponse helpCollaborators(Req r) {
        JsonObject help = owned(r, num(r.body(), "activityId", -1));
        JsonObject original = activities.get(num(help, "activityHelpId", -1));
        return ok(obj("data", collaborators(r.user, original == null ? null : str(original, "id360"), false)));
    }

    MockResponse replyHelp(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonObject help = owned(r, num(b, "activityId", -1));
        JsonObject request = helpRequests.get(num(help, "requestHelpId", -1));
        if (request == null || !request.get("response").isJsonNull()) return fail(400, "La solicitud ya fue atendida");
        boolean accept = bool(b, "response");
        JsonObject original = activity(num(help, "activityHelpId", -1));
        List<Long> created = new ArrayList<>();
        if (accept) {
            JsonArray ids = list(b, "ids360");
            if (ids.isEmpty()) return fail(400, "Selecciona al menos un colaborador");
            for (JsonElement id : ids) {
                if (!r.user.equals(bossOf(id.getAsString()))) return fail(400, "El colaborador no pertenece a tu equipo");
            }
            for (JsonElement id : ids) {
                JsonObject copy = newActivity(id.getAsString(), num(original, "activityTypeId", 0), "Apoyo: " + str(original, "description"), 3, original);
                for (JsonObject s : subsOf(num(original, "id", 0))) addSub(copy, s);
                created.add(num(copy, "id", 0));
                created(copy);
            }
        }
        request.addProperty("id360Response", Long.parseLong(r.user));
        request.addProperty("responseAt", nowStamp());
        request.addProperty("response", accept);
        trace(help, accept ? 5 : 6, r.user, accept ? "Apoyo asignado" : "Apoyo rechazado");
        changed(help);
        changed(original);
        long traceId = num(help.getAsJsonArray("traceability").get(help.getAsJsonArray("traceability").size() - 1).getAsJsonObject(), "id", 0);
        return ok(obj("data", obj("request", request, "traceabilityId", traceId, "activityIds", created)));
    }

    // ---- assignment (price changes, promotions) ----

    MockResponse assignable(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        // The assignment screens ask before their activity has loaded, with activityId 0: the team.
        if (num(b, "activityId", 0) != 0) owned(r, num(b, "activityId", -1));
        return ok(obj("data", collaborators(r.user, null, false)));
    }

    MockResponse assign(Req r, long newType) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonObject a = owned(r, num(b, "activityId", -1));
        long expected = newType == 1 ? 4 : 12;
        if (num(a, "activityTypeId", 0) != expected) return fail(400, "La actividad no es de tipo " + str(type(expected), "activityType"));
        if (num(a, "statusId", 0) >= 5) return fail(400, "La actividad ya fue atendida");
        String to = required(b, "collaboratorId360");
        if (!r.user.equals(bossOf(to))) return fail(400, "El colaborador no pertenece a tu equipo");
        JsonObject placed = newActivity(to, newType, str(a, "description"), 2, a);
        addSub(placed, obj("subactivity", newType == 1 ? "Imprimir y colocar etiqueta" : "Colocar material promocional",
                "detail", str(a, "description"), "requireEvidence", true, "amountEvidence", 1));
        if (newType == 1) priceRegister(placed, a);
        a.addProperty("isManaged", true);
        trace(a, 5, r.user, "Asignada a " + Store.fullName(store.userOrFail(to)));
        changed(a);
        created(placed);
        return ok(obj("data", obj("activityId", num(placed, "id", 0), "activityTypeId", newType)));
    }

    private void priceRegister(JsonObject placed, JsonObject assignment) {
        JsonObject u = store.user(str(placed, "id360"));
        String boss = bossOf(str(placed, "id360"));
        JsonObject by = store.user(assignment == null ? boss : str(assignment, "id360"));
        priceRegisters.add(obj("id", store.nextId(), "branchId", str(u, "branchId"), "branch", str(u, "centro_trabajo"),
                "departmentId", num(placed, "departmentId", 0), "department", str(placed, "department"), "date", str(placed, "date"),
                "activityId", num(placed, "id", 0), "activityIdAssignment", assignment == null ? null : num(assignment, "id", 0),
                "activityIdPlacement", num(placed, "id", 0), "activityIdValidation", null,
                "id360", by == null ? null : num(by, "id360", 0), "name", by == null ? null : str(by, "nombre"),
                "paternalLastName", by == null ? null : str(by, "apellido_paterno"), "maternalLastName", by == null ? null : str(by, "apellido_materno"),
                "payrollNumber", by == null ? null : num(by, "payroll", 0),
                "id360Placement", num(u, "id360", 0), "namePlacement", str(u, "nombre"), "paternalLastNamePlacement", str(u, "apellido_paterno"),
                "maternalLastNamePlacement", str(u, "apellido_materno"), "payrollNumberPlacement", num(u, "payroll", 0),
                "id360Validation", null, "nameValidation", null, "paternalLastNameValidation", null, "maternalLastNameValidation", null,
                "payrollNumberValidation", null));
    }

    private static boolean in(JsonArray filter, String value) {
        if (filter.isEmpty()) return true;
        for (JsonElement e : filter) if (e.getAsString().equals(value)) return true;
        return false;
    }

    MockResponse priceMetrics(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        String from = str(b, "dateStart", "0000-00-00").substring(0, 10), to = str(b, "dateEnd", "9999-99-99").substring(0, 10);
        Set<String> team = new LinkedHashSet<>();
        store.subordinates(r.user).forEach(u -> team.add(str(u, "id360")));
        JsonArray registers = new JsonArray();
        Map<String, int[]> byBranch = new LinkedHashMap<>(), byDept = new LinkedHashMap<>(), byPerson = new LinkedHashMap<>();
        Map<String, JsonObject> labels = new HashMap<>();
        for (JsonObject reg : priceRegisters) {
            String date = str(reg, "date");
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0 || !team.contains(str(reg, "id360Placement"))) continue;
            if (!in(list(b, "branchIds"), str(reg, "branchId")) || !in(list(b, "departmentIds"), str(reg, "departmentId"))
                    || !in(list(b, "dates"), date) || !in(list(b, "id360s"), str(reg, "id360"))
                    || !in(list(b, "id360Placements"), str(reg, "id360Placement"))) continue;
            List<JsonObject> subs = subsOf(num(reg, "activityIdPlacement", 0));
            int done = 0, withEvidence = 0;
            for (JsonObject s : subs) {
                if (num(s, "statusId", 0) == 4) {
                    done++;
                    if (!list(s, "evidence").isEmpty()) withEvidence++;
                }
            }
            JsonObject row = reg.deepCopy();
            row.addProperty("countPriceChanges", subs.size());
            row.addProperty("countPriceChangesWithValidations", done);
            row.addProperty("correctlyValidatedPriceChanges", withEvidence);
            row.addProperty("incorrectlyValidatedPriceChanges", done - withEvidence);
            registers.add(row);
            int[] v = {1, subs.size(), subs.size(), withEvidence, done - withEvidence};
            String branch = str(reg, "branchId"), dept = branch + "|" + str(reg, "departmentId"), person = str(reg, "id360Placement");
            labels.putIfAbsent(branch, reg);
            labels.putIfAbsent(dept, reg);
            labels.putIfAbsent(person, reg);
            for (Map<String, int[]> m : List.of(byBranch, byDept, byPerson)) {
                String k = m == byBranch ? branch : m == byDept ? dept : person;
                int[] acc = m.computeIfAbsent(k, x -> new int[5]);
                for (int i = 0; i < 5; i++) acc[i] += v[i];
            }
        }
        JsonArray branches = new JsonArray(), depts = new JsonArray(), people = new JsonArray();
        byBranch.forEach((k, v) -> branches.add(obj("branchId", k, "branch", str(labels.get(k), "branch"), "values", values(v))));
        byDept.forEach((k, v) -> depts.add(obj("branchId", str(labels.get(k), "branchId"), "branch", str(labels.get(k), "branch"),
                "departmentId", num(labels.get(k), "departmentId", 0), "department", str(labels.get(k), "department"), "values", values(v))));
        byPerson.forEach((k, v) -> {
            JsonObject l = labels.get(k);
            people.add(obj("id360", Long.parseLong(k), "name", str(l, "namePlacement"), "paternalLastName", str(l, "paternalLastNamePlacement"),
                    "maternalLastName", str(l, "maternalLastNamePlacement"), "payrollNumber", num(l, "payrollNumberPlacement", 0), "values", values(v)));
        });
        return ok(obj("data", obj("registers", registers, "metrics", obj("branches", branches, "branchDepartments", depts, "collaborators", people))));
    }

    private static JsonObject values(int[] v) {
        return obj("activities", v[0], "priceChanges", v[1], "requiredValidations", v[2], "correctValidations", v[3],
                "incorrectValidations", v[4], "compliancePercentage", v[2] == 0 ? 0.0 : Math.round(1000.0 * v[3] / v[2]) / 10.0);
    }

    // ---- substitutes ----

    MockResponse substitute(Req r) {
        if (!r.user.equals(r.var("id360"))) return fail(403, "Operación no permitida para este usuario");
        return ok(obj("data", substitutes.get(r.user)));
    }

    MockResponse substituteCandidates(Req r) {
        if (!r.user.equals(r.var("id360"))) return fail(403, "Operación no permitida para este usuario");
        return ok(obj("data", collaborators(r.user, null, true)));
    }

    MockResponse designate(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        String sub = required(b, "id360Substitute");
        if (!r.user.equals(bossOf(sub))) return fail(400, "El suplente debe ser de tu equipo");
        JsonObject s = obj("id360", Long.parseLong(r.user), "id360Substitute", Long.parseLong(sub), "createdAt", nowStamp());
        substitutes.put(r.user, s);
        return ok(obj("data", s));
    }

    // ---- cash-register support and IA validation ----

    MockResponse checkoutReasons(Req r) {
        return json(arr(List.of(obj("id", 1, "reason", "Fila larga en cajas", "isActive", true),
                obj("id", 2, "reason", "Cajero ausente", "isActive", true), obj("id", 3, "reason", "Falla de terminal", "isActive", true))));
    }

    MockResponse cashRequests(Req r) {
        JsonObject me = store.userOrFail(r.user);
        JsonArray out = new JsonArray();
        for (JsonObject q : cashRequests) if (str(me, "branchId", "").equals(str(q, "branchId")) && num(q, "activeStatusId", 0) == 1) out.add(q);
        return ok(obj("data", out));
    }

    MockResponse cashiers(Req r) {
        if (!r.user.equals(r.var("id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonArray out = new JsonArray();
        for (JsonElement c : collaborators(r.user, null, false)) out.add(c);
        return json(out);
    }

    MockResponse requestCashSupport(Req r) {
        if (!r.user.equals(str(r.body(), "id360"))) return fail(403, "Operación no permitida para este usuario");
        JsonObject me = store.userOrFail(r.user);
        long id = store.nextId();
        JsonObject q = obj("id", id, "createdAt", nowStamp(), "id360", num(me, "id360", 0), "branchId", str(me, "branchId"), "activeStatusId", 1,
                "traceability", List.of(obj("id", store.nextId(), "requestId", id, "id360", num(me, "id360", 0), "createdAt", nowStamp(),
                        "statusId", 1, "isActive", true)));
        cashRequests.add(q);
        List<String> managers = new ArrayList<>();
        for (JsonObject u : store.users.values()) {
            if (store.hasRole(u, "116") && str(me, "branchId", "").equals(str(u, "branchId"))) managers.add(str(u, "id360"));
        }
        JsonObject data = obj("requesterId360", num(me, "id360", 0),
                "branch", obj("branchId", str(me, "branchId"), "branch360Id", num(me, "branchId", 0), "branch", str(me, "centro_trabajo"),
                        "zoneId", 1, "zone", "Centro", "regionId", 1, "region", "Metropolitana"),
                "request", obj("id", id, "createdAt", str(q, "createdAt"), "id360", num(me, "id360", 0), "branchId", str(me, "branchId")));
        String body = GSON.toJson(obj("type", "CHARGE_CONTINGENCY_SUPPORT_REQUESTED", "sentAt", nowStamp(), "data", data));
        sockets.forEach((ws, c) -> {
            if (managers.contains(c.id360)) message(ws, c, "/user/queue/notifications", "application/json", body);
        });
        return ok(obj("mensaje", "Solicitud de apoyo en cajas enviada"));
    }

    MockResponse iaPriceChange(Req r) {
        String key = r.header("X-API-Key");
        if (key == null || !key.equals(str(child(store.data, "apolo"), "iaApiKey"))) return fail(400, "API key no válida");
        JsonObject b = r.body();
        if (child(b, "producto") == null || child(b, "validacion") == null) return fail(400, "Solicitud incompleta");
        return ok(obj("mensaje", "Validación registrada"));
    }
}
