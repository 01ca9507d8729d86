/*
 * Stub backend (test stand-in for the app's servers, not part of the app): PGC activity
 * management for collaborators and their evaluator (activities, sub-activity evidence and review,
 * reassignment, KPIs, work day, week schedule) and its plain JSON WebSocket: inicializacionSG on
 * connect, then a chedraui___ga_process event to the people concerned whenever an activity changes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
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

final class PgcApi extends Api {

    static final String[] STATUS = {"", "Pendiente", "Iniciada", "Pausada", "Reanudada", "Completada", "Rechazada", "Aprobada"};
    static final String[] SUB_STATUS = {"", "Iniciada", "Completada", "Aprobada", "Rechazada"};
    static final String[] ORIGIN = {"", "Programada", "Reasignada", "Asignada por jefe"};

    private final Store store;
    private final Map<Long, JsonObject> activities = new LinkedHashMap<>();
    /** Sub-activity id to its activity id. */
    private final Map<Long, Long> subOwner = new HashMap<>();
    /** id360 to its PGC work day: {id, id_status, date_started, time_started, ...}. */
    private final Map<String, JsonObject> workdays = new HashMap<>();
    /** When each activity entered attention (Iniciada/Reanudada), for tiempo_segundos_atencion. */
    private final Map<Long, Long> attentionSince = new HashMap<>();
    private final Map<WebSocket, String> sockets = new HashMap<>();

    PgcApi(Store store) {
        this.store = store;
        for (JsonElement e : list(child(store.data, "pgc"), "activities")) {
            JsonObject s = e.getAsJsonObject();
            long id = store.nextId();
            String owner = str(s, "id360");
            JsonObject a = obj("id", id, "id360", owner == null ? null : Long.parseLong(owner), "gestion", 1,
                    "fecha_actividad", today(), "id_tipo_actividad", num(s, "id_tipo_actividad", 1),
                    "id_origen_asignacion", 1, "origen_asignacion", ORIGIN[1], "minutos", num(s, "minutos", 30),
                    "tipo_actividad", typeName(num(s, "id_tipo_actividad", 1)), "tiempo_segundos_atencion", 0,
                    "prioridad", typePriority(num(s, "id_tipo_actividad", 1)), "prioridad_origen", 1,
                    "trazabilidad", new JsonArray(), "subactividades", new JsonArray());
            setStatus(a, 1, null, "Actividad programada");
            for (JsonElement se : list(s, "subactividades")) {
                long sid = store.nextId();
                a.getAsJsonArray("subactividades").add(obj("id", sid, "subactividad", str(se.getAsJsonObject(), "subactividad"),
                        "fecha_creacion", nowStamp(), "comentarios", new JsonArray(), "id_actividad", id, "id_estado", 1,
                        "estado", SUB_STATUS[1], "fecha_estado", nowStamp(), "url_icono_producto", null, "evidencias", new JsonArray()));
                subOwner.put(sid, id);
            }
            activities.put(id, a);
        }
    }

    private JsonObject typeOf(long typeId) {
        for (JsonElement e : list(child(store.data, "pgc"), "activityTypes")) {
            if (num(e.getAsJsonObject(), "id", -1) == typeId) return e.getAsJsonObject();
        }
        return obj("id", typeId, "tipo", "Actividad", "prioridad", 4);
    }

    private String typeName(long typeId) {
        return str(typeOf(typeId), "tipo");
    }

    private long typePriority(long typeId) {
        return num(typeOf(typeId), "prioridad", 4);
    }

    private void setStatus(JsonObject a, int status, String by, String comment) {
        long id = num(a, "id", 0);
        int old = (int) num(a, "id_estado", 0);
        if ((old == 2 || old == 4) && attentionSince.containsKey(id)) {
            long seconds = (System.currentTimeMillis() - attentionSince.remove(id)) / 1000;
            a.addProperty("tiempo_segundos_atencion", num(a, "tiempo_segundos_atencion", 0) + seconds);
        }
        if (status == 2 || status == 4) attentionSince.put(id, System.currentTimeMillis());
        a.addProperty("id_estado", status);
        a.addProperty("estado", STATUS[status]);
        a.addProperty("fecha_estado", today());
        a.addProperty("hora_estado", nowTime());
        JsonObject u = store.user(by);
        a.getAsJsonArray("trazabilidad").add(obj("id", store.nextId(), "id_actividad", String.valueOf(id), "id_estado", status,
                "estado", STATUS[status], "fecha", today(), "hora", nowTime(), "comentarios", comment,
                "id360", u == null ? null : num(u, "id360", 0), "nombre", u == null ? null : str(u, "nombre"),
                "apellido_paterno", u == null ? null : str(u, "apellido_paterno"), "apellido_materno", u == null ? null : str(u, "apellido_materno"),
                "numero_nomina", u == null ? null : num(u, "payroll", 0)));
    }

    private static String owner(JsonObject a) {
        return str(a, "id360");
    }

    private String bossOf(String id360) {
        return str(store.user(id360), "boss");
    }

    private JsonObject activity(long id) {
        JsonObject a = activities.get(id);
        if (a == null) throw error(404, "Actividad no encontrada");
        return a;
    }

    private JsonObject sub(long id) {
        Long aid = subOwner.get(id);
        if (aid == null) throw error(404, "Subactividad no encontrada");
        for (JsonElement e : activity(aid).getAsJsonArray("subactividades")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        }
        throw error(404, "Subactividad no encontrada");
    }

    /** The caller acts on its own activity, or as the evaluator (boss) of its owner. */
    private void mayAct(Req r, JsonObject a, boolean asBoss) {
        String owner = owner(a);
        boolean ok = asBoss ? (owner == null ? store.hasRole(store.userOrFail(r.user), "99") : r.user.equals(bossOf(owner)))
                : r.user.equals(owner);
        if (!ok) throw error(403, "Operación no permitida para este usuario");
    }

    private JsonObject view(JsonObject a, boolean traceability) {
        JsonObject c = a.deepCopy();
        long id = num(a, "id", 0);
        if (attentionSince.containsKey(id)) {
            c.addProperty("tiempo_segundos_atencion", num(a, "tiempo_segundos_atencion", 0) + (System.currentTimeMillis() - attentionSince.get(id)) / 1000);
        }
        if (!traceability) c.add("trazabilidad", new JsonArray());
        return c;
    }

    // ---- socket events ----

    private void event(int code, JsonObject data, String... to) {
        Set<String> people = new LinkedHashSet<>();
        for (String p : to) {
            if (p == null) continue;
            people.add(p);
            if (bossOf(p) != null) people.add(bossOf(p));
        }
        String text = GSON.toJson(obj("chedraui___ga_process", code, "data", data));
        sockets.forEach((ws, id360) -> {
            if (people.contains(id360)) ws.send(text);
        });
    }

    private void changed(JsonObject a, int old) {
        event(2, obj("id_actividad", num(a, "id", 0), "id_estado_anterior", old, "id_estado_nuevo", num(a, "id_estado", 0)), owner(a));
    }

    MockResponse socket(Req r) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (store) {
                    sockets.put(ws, null);
                    ws.send(GSON.toJson(obj("inicializacionSG", true, "fecha_conexion", today(), "hora_conexion", nowTime(), "version", "1")));
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (store) {
                    try {
                        String id = str(JsonParser.parseString(text).getAsJsonObject(), "idUsuario");
                        if (id != null && store.user(id) != null) sockets.put(ws, id);
                    } catch (RuntimeException ignored) {
                        // not a JSON object: nothing to bind
                    }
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

    // ---- catalogs and people ----

    MockResponse statuses(Req r) {
        JsonArray out = new JsonArray();
        for (int i = 1; i < STATUS.length; i++) out.add(obj("id", i, "estado", STATUS[i]));
        return json(out);
    }

    MockResponse types(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(child(store.data, "pgc"), "activityTypes")) {
            out.add(obj("id", num(e.getAsJsonObject(), "id", 0), "tipo_actividad", str(e.getAsJsonObject(), "tipo")));
        }
        return json(out);
    }

    private boolean inWorkday(String id360) {
        JsonObject w = workdays.get(id360);
        return w != null && num(w, "id_status", 0) == 1;
    }

    private JsonObject person(JsonObject u) {
        return obj("id360", num(u, "id360", 0), "nombre", str(u, "nombre"), "apellido_paterno", str(u, "apellido_paterno"),
                "apellido_materno", str(u, "apellido_materno"), "numero_nomina", num(u, "payroll", 0), "en_jornada", inWorkday(str(u, "id360")));
    }

    MockResponse collaborators(Req r, boolean onlyInWorkday) {
        String boss = r.var("id360");
        if (!boss.equals(r.user)) return fail(403, "Operación no permitida para este usuario");
        JsonArray out = new JsonArray();
        for (JsonObject u : store.subordinates(boss)) if (!onlyInWorkday || inWorkday(str(u, "id360"))) out.add(person(u));
        return json(out);
    }

    private List<JsonObject> on(String date, String id360) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : activities.values()) {
            if ((date == null || date.equals(str(a, "fecha_actividad"))) && (id360 == null ? owner(a) == null : id360.equals(owner(a)))) out.add(a);
        }
        return out;
    }

    MockResponse collaboratorsWithActivities(Req r) {
        JsonObject b = r.body();
        String boss = str(b, "id360");
        if (!r.user.equals(boss)) return fail(403, "Operación no permitida para este usuario");
        String date = str(b, "date", today());
        JsonArray out = new JsonArray();
        for (JsonObject u : store.subordinates(boss)) {
            Map<Long, Map<Integer, Integer>> byType = new LinkedHashMap<>();
            for (JsonObject a : on(date, str(u, "id360"))) {
                byType.computeIfAbsent(num(a, "id_tipo_actividad", 0), k -> new LinkedHashMap<>())
                        .merge((int) num(a, "id_estado", 0), 1, Integer::sum);
            }
            JsonArray types = new JsonArray();
            byType.forEach((type, counts) -> {
                JsonArray states = new JsonArray();
                counts.forEach((state, total) -> states.add(obj("id_estado", state, "estado", STATUS[state], "total", total)));
                types.add(obj("id_tipo_actividad", type, "tipo_actividad", typeName(type), "actividades", states));
            });
            JsonObject p = person(u);
            p.add("tipos_actividad", types);
            out.add(p);
        }
        return json(out);
    }

    MockResponse kpis(Req r) {
        JsonObject b = r.body();
        String boss = str(b, "id360");
        if (!r.user.equals(boss)) return fail(403, "Operación no permitida para este usuario");
        String date = str(b, "date", today());
        List<JsonObject> team = store.subordinates(boss);
        int total = 0, assigned = 0, finished = 0, inProgress = 0, approved = 0, rejected = 0, withWork = 0, inDay = 0;
        int[] byPriority = new int[5], doneByPriority = new int[5];
        for (JsonObject u : team) {
            List<JsonObject> mine = on(date, str(u, "id360"));
            if (!mine.isEmpty()) withWork++;
            if (inWorkday(str(u, "id360"))) inDay++;
            for (JsonObject a : mine) {
                int s = (int) num(a, "id_estado", 0);
                int p = (int) Math.min(4, Math.max(1, num(a, "prioridad", 4)));
                total++;
                assigned++;
                byPriority[p]++;
                if (s == 5 || s == 7) {
                    finished++;
                    doneByPriority[p]++;
                }
                if (s == 2 || s == 3 || s == 4) inProgress++;
                if (s == 7) approved++;
                if (s == 6) rejected++;
            }
        }
        int unassigned = on(date, null).size();
        total += unassigned;
        double[] pct = new double[5];
        for (int p = 1; p <= 4; p++) pct[p] = byPriority[p] == 0 ? 0 : 100.0 * doneByPriority[p] / byPriority[p];
        return ok(obj("total_colaboradores", team.size(), "colaboradores_en_jornada", inDay, "total_tareas", total,
                "tareas_asignadas", assigned, "tareas_sin_asignar", unassigned,
                "avance_total", total == 0 ? 0 : 100.0 * finished / total,
                "avance_prioridad_1", pct[1], "avance_prioridad_2", pct[2], "avance_prioridad_3", pct[3], "avance_prioridad_4", pct[4],
                "actividades_aprobadas", approved, "actividades_rechazadas", rejected,
                "colaboradores_con_asignaciones", withWork, "colaboradores_libres", team.size() - withWork,
                "tareas_finalizadas", finished, "tareas_en_progreso", inProgress));
    }

    // ---- activities ----

    MockResponse userSummary(Req r) {
        JsonObject b = r.body();
        String id360 = str(b, "id360");
        if (!r.user.equals(id360) && !r.user.equals(bossOf(id360))) return fail(403, "Operación no permitida para este usuario");
        boolean trace = bool(b, "trazabilidad");
        Map<Long, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject a : on(str(b, "date", today()), id360)) {
            byType.computeIfAbsent(num(a, "id_tipo_actividad", 0), k -> new JsonArray()).add(view(a, trace));
        }
        JsonArray out = new JsonArray();
        byType.forEach((type, list) -> out.add(obj("id_tipo_actividad", type, "tipo_actividad", typeName(type),
                "prioridad", typePriority(type), "actividades", list)));
        return json(out);
    }

    private static boolean within(JsonObject filters, String key, String value) {
        JsonArray allowed = list(filters, key);
        if (allowed.isEmpty()) return true;
        for (JsonElement e : allowed) if (e.getAsString().equals(value)) return true;
        return false;
    }

    MockResponse activities(Req r) {
        JsonObject b = r.body();
        JsonObject f = child(b, "filtros");
        JsonObject range = child(f, "rango");
        long after = num(child(b, "ultima_actividad"), "id", 0);
        long step = num(b, "paso", Long.MAX_VALUE);
        boolean trace = bool(b, "trazabilidad");
        JsonArray out = new JsonArray();
        for (JsonObject a : activities.values()) {
            String owner = owner(a);
            boolean visible = r.user.equals(owner) || (owner != null && r.user.equals(bossOf(owner)));
            String date = str(a, "fecha_actividad");
            if (!visible || num(a, "id", 0) <= after) continue;
            if (!within(f, "ids", str(a, "id")) || !within(f, "id360s", owner) || !within(f, "estados", str(a, "id_estado"))
                    || !within(f, "tipos_actividades", str(a, "id_tipo_actividad")) || !within(f, "prioridades", str(a, "prioridad"))
                    || !within(f, "fechas", date) || !within(f, "origenes_asignacion", str(a, "id_origen_asignacion"))) continue;
            if (range != null && ((str(range, "start") != null && date.compareTo(str(range, "start")) < 0)
                    || (str(range, "end") != null && date.compareTo(str(range, "end")) > 0))) continue;
            if (out.size() >= step) break;
            out.add(view(a, trace));
        }
        return json(out);
    }

    MockResponse unassigned(Req r) {
        if (!store.hasRole(store.userOrFail(r.user), "99")) return fail(403, "Operación no permitida para este usuario");
        JsonArray out = new JsonArray();
        for (JsonObject a : on(str(r.body(), "fecha", today()), null)) {
            out.add(obj("id", num(a, "id", 0), "id_tipo_actividad", num(a, "id_tipo_actividad", 0), "tipo_actividad", str(a, "tipo_actividad"),
                    "fecha_actividad", str(a, "fecha_actividad"), "minutos", num(a, "minutos", 0)));
        }
        return json(out);
    }

    MockResponse reassign(Req r, boolean fromUnassigned) {
        JsonObject b = r.body();
        JsonObject a = activity(num(b, "id_actividad", -1));
        mayAct(r, a, true);
        if (fromUnassigned != (owner(a) == null)) return fail(400, fromUnassigned ? "La actividad ya está asignada" : "La actividad no está asignada");
        String to = required(b, "id360_destino");
        if (!r.user.equals(bossOf(to))) return fail(400, "El colaborador destino no pertenece a tu equipo");
        String previous = owner(a);
        int old = (int) num(a, "id_estado", 0);
        int origin = fromUnassigned ? 3 : 2;
        a.addProperty("id360", Long.parseLong(to));
        a.addProperty("id_origen_asignacion", origin);
        a.addProperty("origen_asignacion", ORIGIN[origin]);
        setStatus(a, 1, r.user, ORIGIN[origin]);
        event(3, obj("id", num(a, "id", 0), "id_actividad_anterior", num(a, "id", 0), "id_tipo_actividad", num(a, "id_tipo_actividad", 0),
                "id_origen_asignacion", origin, "fecha", str(a, "fecha_actividad")), previous, to);
        changed(a, old);
        return ok(obj("mensaje", "Actividad asignada"));
    }

    MockResponse changeActivity(Req r, String action) {
        JsonObject b = r.body();
        JsonObject a = activity(num(b, "id_actividad", -1));
        int old = (int) num(a, "id_estado", 0);
        int next;
        String comment;
        switch (action) {
            case "start" -> {
                mayAct(r, a, false);
                if (old != 1) return fail(400, "Solo se puede iniciar una actividad pendiente");
                if (!inWorkday(r.user)) return fail(400, "Inicia tu jornada antes de iniciar actividades");
                next = 2;
                comment = "Actividad iniciada";
            }
            case "pause" -> {
                mayAct(r, a, false);
                if (old != 2 && old != 4) return fail(400, "Solo se puede pausar una actividad en curso");
                next = 3;
                comment = "Actividad pausada";
            }
            case "restart" -> {
                mayAct(r, a, false);
                if (old != 3) return fail(400, "Solo se puede reanudar una actividad pausada");
                next = 4;
                comment = "Actividad reanudada";
            }
            default -> {
                mayAct(r, a, true);
                if (old != 5 && old != 6 && old != 7) return fail(400, "Solo se puede reactivar una actividad terminada");
                next = 1;
                comment = required(b, "motivo");
                for (JsonElement s : a.getAsJsonArray("subactividades")) {
                    JsonObject so = s.getAsJsonObject();
                    if (num(so, "id_estado", 0) != 3) setSub(so, 1);
                }
            }
        }
        setStatus(a, next, r.user, comment);
        changed(a, old);
        return ok(obj("mensaje", comment));
    }

    private void setSub(JsonObject s, int status) {
        s.addProperty("id_estado", status);
        s.addProperty("estado", SUB_STATUS[status]);
        s.addProperty("fecha_estado", nowStamp());
    }

    private void subChanged(JsonObject a, JsonObject s, int old) {
        event(5, obj("id_actividad", num(a, "id", 0), "id_subactividad", num(s, "id", 0), "id_estado_anterior", old,
                "id_estado_nuevo", num(s, "id_estado", 0)), owner(a));
    }

    private boolean all(JsonObject a, int... states) {
        for (JsonElement e : a.getAsJsonArray("subactividades")) {
            long s = num(e.getAsJsonObject(), "id_estado", 0);
            boolean ok = false;
            for (int st : states) ok |= s == st;
            if (!ok) return false;
        }
        return true;
    }

    MockResponse progress(Req r) {
        JsonObject b = r.body();
        JsonObject s = sub(num(b, "id_subactividad", -1));
        JsonObject a = activity(num(s, "id_actividad", 0));
        mayAct(r, a, false);
        int state = (int) num(a, "id_estado", 0);
        if (state != 2 && state != 4) return fail(400, "La actividad no está en curso");
        int old = (int) num(s, "id_estado", 0);
        if (old != 1 && old != 4) return fail(400, "La subactividad ya fue registrada");
        JsonArray evidence = list(b, "evidencias");
        if (evidence.isEmpty()) return fail(400, "Agrega al menos una evidencia");
        JsonArray stored = new JsonArray();
        for (JsonElement e : evidence) {
            stored.add(obj("url", str(e.getAsJsonObject(), "url"), "comentario", str(e.getAsJsonObject(), "comentario"), "id_estado", 0, "porcentaje", null));
            s.getAsJsonArray("comentarios").add(str(e.getAsJsonObject(), "comentario", ""));
        }
        s.add("evidencias", stored);
        setSub(s, 2);
        subChanged(a, s, old);
        if (all(a, 2, 3)) {
            setStatus(a, 5, r.user, "Actividad completada");
            changed(a, state);
        }
        return ok(obj("mensaje", "Avance registrado"));
    }

    MockResponse review(Req r, boolean approve) {
        JsonObject b = r.body();
        JsonObject s = sub(num(b, "id_subactividad", -1));
        JsonObject a = activity(num(s, "id_actividad", 0));
        mayAct(r, a, true);
        int old = (int) num(s, "id_estado", 0);
        if (old != 2) return fail(400, "La subactividad no está completada");
        int state = (int) num(a, "id_estado", 0);
        if (approve) {
            setSub(s, 3);
            subChanged(a, s, old);
            if (all(a, 3)) {
                setStatus(a, 7, r.user, "Actividad aprobada");
                changed(a, state);
            }
        } else {
            String reason = required(b, "motivo");
            setSub(s, 4);
            s.getAsJsonArray("comentarios").add(reason);
            subChanged(a, s, old);
            setStatus(a, 6, r.user, reason);
            changed(a, state);
        }
        return ok(obj("mensaje", approve ? "Subactividad aprobada" : "Subactividad rechazada"));
    }

    // ---- work day and schedule ----

    MockResponse workday(Req r, boolean start) {
        String me = str(r.body(), "id360");
        if (!r.user.equals(me)) return fail(403, "Operación no permitida para este usuario");
        JsonObject w = workdays.get(me);
        if (start && w != null && num(w, "id_status", 0) == 1) return fail(400, "La jornada ya está iniciada");
        if (!start && (w == null || num(w, "id_status", 0) != 1)) return fail(400, "No hay una jornada iniciada");
        if (start) {
            w = obj("id", store.nextId(), "id_status", 1, "status", "Iniciada", "timezone", str(r.body(), "timezone"),
                    "date_created", today(), "time_created", nowTime(), "date_started", today(), "time_started", nowTime(),
                    "date_finished", null, "time_finished", null);
            workdays.put(me, w);
        } else {
            w.addProperty("id_status", 4);
            w.addProperty("status", "Finalizada");
            w.addProperty("date_finished", today());
            w.addProperty("time_finished", nowTime());
            for (JsonObject a : on(today(), me)) {
                int s = (int) num(a, "id_estado", 0);
                if (s == 2 || s == 4) {
                    setStatus(a, 3, me, "Pausada al terminar la jornada");
                    changed(a, s);
                }
            }
        }
        JsonObject u = store.userOrFail(me);
        event(start ? 1 : 4, obj("id360", num(u, "id360", 0), "nombre_completo", Store.fullName(u)), me);
        return ok(obj("mensaje", start ? "Jornada iniciada" : "Jornada finalizada"));
    }

    MockResponse workdayStatus(Req r) {
        String me = str(r.body(), "id360");
        if (!r.user.equals(me)) return fail(403, "Operación no permitida para este usuario");
        return ok(obj("jornada", workdays.get(me)));
    }

    MockResponse week(Req r) {
        String me = str(r.body(), "id360");
        if (!r.user.equals(me) && !r.user.equals(bossOf(me))) return fail(403, "Operación no permitida para este usuario");
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        JsonArray days = list(child(store.data, "pgc"), "schedule");
        JsonArray out = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            JsonObject s = i < days.size() ? days.get(i).getAsJsonObject() : null;
            out.add(obj("id", Long.parseLong(me) * 10 + i, "id360", Long.parseLong(me),
                    "entrada", s == null ? null : d + " " + str(s, "entrada") + ":00", "salida", s == null ? null : d + " " + str(s, "salida") + ":00",
                    "comida", s == null ? null : d + " 13:00:00", "minutos_comida", s == null ? 0 : 60,
                    "estatus_descanso", s == null ? "1" : "0", "estatus_descanso_trabajado", "0", "horas_extra", 0));
        }
        return json(out);
    }
}
