/*
 * Stub backend (test stand-in for the app's servers, not part of the app): the user's work day,
 * overtime / work-break / support-day requests and their authorizations, the expiry history of
 * the records host, and the partner inventory and label-printing API (SOAP-style XML).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

final class WorkApi extends Api {

    private final Store store;
    private final Map<String, Day> days = new HashMap<>();
    /** Every overtime, work-break and support-day request, in creation order. */
    private final List<JsonObject> requests = new ArrayList<>();
    /** Late-start incidents by id, answered through the delays endpoint. */
    private final Map<String, JsonObject> incidents = new HashMap<>();
    private final List<JsonObject> historical = new ArrayList<>();
    private final List<String> printed = new ArrayList<>();

    static final String[] DAY_STATUS = {"Sin jornada", "Iniciada", "Pausada", "Reanudada", "Finalizada"};

    /** One user's work day: its status and the time segments it went through. */
    static final class Day {
        long id;
        int status;
        LocalDateTime start, end;
        final List<JsonObject> segments = new ArrayList<>();
        final List<JsonObject> activities = new ArrayList<>();
        String lat, lng;
    }

    WorkApi(Store store) {
        this.store = store;
        for (JsonElement e : list(store.data, "historical")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.addProperty("ids", (int) store.nextId());
            h.addProperty("fecha", LocalDate.now().minusDays(num(h, "daysAgo", 0)).format(DAY));
            h.remove("daysAgo");
            h.addProperty("hora", nowTime());
            historical.add(h);
        }
    }

    private static String self(Req r, String id360) {
        if (id360 != null && !id360.equals(r.user)) throw error(403, "Operación no permitida para este usuario");
        return r.user;
    }

    // ---- work day ----

    private static String stamp(LocalDateTime t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    MockResponse changeDay(Req r, int target) {
        JsonObject b = r.body();
        String me = self(r, str(b, "id360"));
        Day d = days.computeIfAbsent(me, k -> new Day());
        boolean allowed = switch (target) {
            case 1 -> d.status == 0 || d.status == 4;
            case 2 -> d.status == 1 || d.status == 3;
            case 3 -> d.status == 2;
            default -> d.status >= 1 && d.status <= 3;
        };
        if (!allowed) return fail(400, "No es posible pasar la jornada de " + DAY_STATUS[d.status] + " a " + DAY_STATUS[target]);
        LocalDateTime now = LocalDateTime.now();
        if (!d.segments.isEmpty()) {
            JsonObject open = d.segments.get(d.segments.size() - 1);
            if (open.get("fin").isJsonNull()) {
                open.addProperty("fin", stamp(now));
                open.addProperty("minutos", Duration.between(LocalDateTime.parse(str(open, "inicio").replace(' ', 'T')), now).toMinutes());
            }
        }
        if (target == 1) {
            d.id = store.nextId();
            d.start = now;
            d.end = null;
            d.segments.clear();
            d.activities.clear();
            lateStart(me, now);
        }
        if (target != 4) {
            d.segments.add(obj("id_status", target, "status", DAY_STATUS[target], "inicio", stamp(now), "fin", null,
                    "minutos", 0, "contabiliza", target != 2));
        } else {
            d.end = now;
        }
        d.status = target;
        d.lat = str(b, "lat");
        d.lng = str(b, "lng");
        if (target == 1) return ok(obj("registroJornada", obj("id_status", 1, "id", String.valueOf(d.id))));
        return ok(obj("mensaje", "Jornada " + DAY_STATUS[target].toLowerCase()));
    }

    /** A start after the scheduled entry time opens a delay incident for the user's authorizer. */
    private void lateStart(String id360, LocalDateTime now) {
        JsonObject schedule = child(child(store.data, "overtime"), "schedule");
        LocalTime in = LocalTime.parse(str(schedule, "in", "08:00:00"));
        if (now.toLocalTime().isAfter(in.plusMinutes(10))) {
            String id = "INC-" + store.nextId();
            incidents.put(id, obj("id", id, "id360", id360, "minutos", Duration.between(in, now.toLocalTime()).toMinutes(),
                    "autorizador", str(child(store.data, "authorizers"), id360), "respuesta", null));
        }
    }

    MockResponse dayStatus(Req r) {
        String me = self(r, str(r.body(), "id_usuario", "id360"));
        Day d = days.computeIfAbsent(me, k -> new Day());
        LocalDateTime now = LocalDateTime.now();
        long worked = 0, paused = 0;
        JsonArray segments = new JsonArray();
        for (JsonObject s : d.segments) {
            JsonObject c = s.deepCopy();
            if (c.get("fin").isJsonNull()) {
                c.addProperty("minutos", Duration.between(LocalDateTime.parse(str(c, "inicio").replace(' ', 'T')), now).toMinutes());
            }
            if (bool(c, "contabiliza")) worked += num(c, "minutos", 0);
            else paused += num(c, "minutos", 0);
            segments.add(c);
        }
        String created = stamp(d.start);
        return ok(obj("id", d.id, "id_status", d.status, "status", DAY_STATUS[d.status], "timezone", "America/Mexico_City",
                "date_created", created == null ? null : created.substring(0, 10), "time_created", created == null ? null : created.substring(11),
                "date_updated", today(), "time_updated", nowTime(),
                "date_finished", d.end == null ? null : stamp(d.end).substring(0, 10), "time_finished", d.end == null ? null : stamp(d.end).substring(11),
                "desglose_tiempo_conectado", d.start == null ? null : obj(
                        "jornada_activa", d.status == 1 || d.status == 3, "jornada_pausada", d.status == 2,
                        "jornada_minutos", worked, "pausa_minutos", paused, "inicio_jornada", created,
                        "timezone", "America/Mexico_City", "id_reg_jornada", d.id, "fin_calculo", stamp(d.end == null ? now : d.end),
                        "segmentos", segments)));
    }

    MockResponse monitoring(Req r) {
        String me = self(r, str(r.body(), "id360"));
        Day d = days.computeIfAbsent(me, k -> new Day());
        d.lat = str(r.body(), "lat");
        d.lng = str(r.body(), "lng");
        return ok(obj("mensaje", "Ubicación registrada"));
    }

    MockResponse registerDayActivities(Req r) {
        String me = self(r, str(r.body(), "id360"));
        Day d = days.computeIfAbsent(me, k -> new Day());
        if (d.status == 0 || d.status == 4) return fail(400, "No hay una jornada iniciada");
        for (JsonElement a : list(r.body(), "actividades")) {
            d.activities.add(obj("id", store.nextId(), "id_reg_jornada", d.id, "comentario", a.getAsString(), "activo", "1",
                    "timezone", "America/Mexico_City", "date_created", today(), "time_created", nowTime(), "date_updated", today()));
        }
        return json(obj("insertado", true));
    }

    MockResponse dayActivities(Req r) {
        String me = self(r, str(r.body(), "id360"));
        JsonArray out = new JsonArray();
        for (JsonObject a : days.computeIfAbsent(me, k -> new Day()).activities) if ("1".equals(str(a, "activo"))) out.add(a);
        return ok(obj("jl_actividades", out));
    }

    MockResponse removeDayActivity(Req r) {
        String me = self(r, str(r.body(), "id360"));
        long id = num(r.body(), "id_actividad", -1);
        for (JsonObject a : days.computeIfAbsent(me, k -> new Day()).activities) {
            if (num(a, "id", 0) == id) {
                a.addProperty("activo", "0");
                return ok(obj("mensaje", "Actividad eliminada"));
            }
        }
        return fail(404, "Actividad no encontrada");
    }

    MockResponse replyDelay(Req r) {
        String me = self(r, str(r.body(), "id360"));
        JsonObject inc = incidents.get(str(r.body(), "id_incidencia"));
        boolean updated = inc != null && me.equals(str(inc, "autorizador")) && inc.get("respuesta").isJsonNull();
        if (updated) inc.addProperty("respuesta", str(r.body(), "respuesta"));
        return json(obj("updated", updated));
    }

    // ---- overtime catalogs ----

    private JsonObject overtime() {
        return child(store.data, "overtime");
    }

    MockResponse applicants(Req r) {
        String me = self(r, r.var("id360"));
        JsonArray ids = list(child(overtime(), "applicants"), me);
        if (ids.isEmpty()) ids.add(me);
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject u = store.user(id.getAsString());
            if (u != null) out.add(obj("id360", str(u, "id360"), "nombre", str(u, "nombre"), "apellido_paterno", str(u, "apellido_paterno"),
                    "apellido_materno", str(u, "apellido_materno"), "num_nomina", num(u, "payroll", 0)));
        }
        return json(out);
    }

    /** One schedule per user and day; its id is stable so requests can point at it. */
    private int scheduleId(String id360, String date) {
        return Math.abs((id360 + "|" + date).hashCode() % 1_000_000) + 1;
    }

    private int hoursOf(String type, String id360, String scheduleIdOrNull) {
        int sum = 0;
        for (JsonObject q : requests) {
            if (!type.equals(str(q, "_type")) || !id360.equals(str(q, "id360")) || "Rechazada".equals(str(q, "estado"))) continue;
            if (scheduleIdOrNull == null || scheduleIdOrNull.equals(str(q, "_schedule"))) sum += (int) num(q, "cantidad_horas", 0);
        }
        return sum;
    }

    static final String[] WEEK_DAYS = {"Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo"};
    /** The day of every schedule handed out, by schedule id, so a request on a schedule knows its day. */
    private final Map<Integer, String> scheduleDays = new HashMap<>();

    /** "1" when the day is the user's rest day ("restDays" by user, else the schedule's "rest", name the week day). */
    private String restFlag(String id360, String date) {
        String restDay = str(child(overtime(), "restDays"), id360, str(child(overtime(), "schedule"), "rest"));
        return WEEK_DAYS[LocalDate.parse(date).getDayOfWeek().getValue() - 1].equalsIgnoreCase(restDay) ? "1" : "0";
    }

    /** "1" once a (not rejected) worked-rest request stands on the schedule. */
    private String restWorkedFlag(String scheduleId) {
        for (JsonObject q : requests) {
            if ("workBreak".equals(str(q, "_type")) && scheduleId.equals(str(q, "_schedule")) && !"Rechazada".equals(str(q, "estado"))) return "1";
        }
        return "0";
    }

    MockResponse schedules(Req r) {
        JsonObject b = r.body();
        String id360 = required(b, "id360");
        store.userOrFail(id360);
        String date = str(b, "date", today());
        JsonObject s = child(overtime(), "schedule");
        int id = scheduleId(id360, date);
        scheduleDays.put(id, date);
        return json(arr(List.of(obj("id", id, "id360", Long.parseLong(id360),
                "fecha_hora_entrada", date + " " + str(s, "in"), "fecha_hora_salida", date + " " + str(s, "out"),
                "fecha_hora_comida", date + " " + str(s, "lunch"), "descanso", restFlag(id360, date),
                "tiempo_comida", num(s, "lunchMinutes", 60), "descanso_laborado", restWorkedFlag(String.valueOf(id)),
                "horas_extras", hoursOf("overtime", id360, String.valueOf(id))))));
    }

    MockResponse branches(Req r) {
        return json(list(overtime(), "branches"));
    }

    MockResponse reasons(Req r) {
        return json(list(overtime(), "reasons"));
    }

    private JsonObject limits(String id360, String scheduleId) {
        JsonObject o = overtime();
        int branchHours = 0;
        for (JsonObject q : requests) if ("overtime".equals(str(q, "_type")) && !"Rechazada".equals(str(q, "estado"))) branchHours += (int) num(q, "cantidad_horas", 0);
        return obj("horas_dobles", num(o, "doubleHours", 9), "horas_triples", num(o, "tripleHours", 3),
                "horas_permitidas_sucursal", num(o, "allowedHoursBranch", 120), "horas_usuario", hoursOf("overtime", id360, null),
                "horas_sucursal", branchHours, "porcentaje_horas_extras_adicional", 0, "id_horario", scheduleId);
    }

    MockResponse overtimeState(Req r) {
        String id360 = required(r.body(), "id360");
        store.userOrFail(id360);
        return ok(limits(id360, str(r.body(), "id_horario")));
    }

    private JsonObject newRequest(Req r, String type, int idType, String label) {
        JsonObject b = r.body();
        String requester = self(r, str(b, "mi_id360"));
        String id360 = required(b, "id360");
        JsonObject u = store.userOrFail(id360);
        JsonObject by = store.userOrFail(requester);
        String authorizer = str(child(store.data, "authorizers"), id360);
        JsonObject reason = null;
        for (JsonElement e : list(overtime(), "reasons")) if (num(e.getAsJsonObject(), "id", -1) == num(b, "id_motivo", -2)) reason = e.getAsJsonObject();
        if (reason == null) throw error(400, "Motivo no válido");
        JsonObject q = b.deepCopy();
        int id = (int) store.nextId();
        q.addProperty("id", id);
        q.addProperty("_type", type);
        q.addProperty("_idType", idType);
        q.addProperty("_label", label);
        q.addProperty("_authorizer", authorizer == null ? requester : authorizer);
        q.addProperty("id360", Long.parseLong(id360));
        q.addProperty("motivo", str(reason, "razon"));
        q.addProperty("estado", "Solicitud");
        q.addProperty("id_estado", 1);
        q.addProperty("creacion", nowStamp());
        q.addProperty("nombre", str(u, "nombre"));
        q.addProperty("apellido_paterno", str(u, "apellido_paterno"));
        q.addProperty("apellido_materno", str(u, "apellido_materno"));
        q.addProperty("num_nomina", num(u, "payroll", 0));
        q.addProperty("nombre_solicitante", str(by, "nombre"));
        q.addProperty("apellido_paterno_solicitante", str(by, "apellido_paterno"));
        q.addProperty("apellido_materno_solicitante", str(by, "apellido_materno"));
        q.addProperty("num_nomina_solicitante", num(by, "payroll", 0));
        q.addProperty("sucursal", str(u, "centro_trabajo"));
        requests.add(q);
        return q;
    }

    MockResponse requestOvertime(Req r) {
        JsonObject b = r.body();
        String id360 = required(b, "id360");
        int hours = (int) num(b, "cantidad_horas", 0);
        if (hours <= 0) return fail(400, "La cantidad de horas debe ser mayor a cero");
        String day = scheduleDays.get((int) num(b, "id_horario", -1));
        if (day != null && "1".equals(restFlag(id360, day)) && "0".equals(restWorkedFlag(str(b, "id_horario")))) {
            return fail(400, "El horario no permite horas extra");
        }
        JsonObject l = limits(id360, str(b, "id_horario"));
        if (num(l, "horas_usuario", 0) + hours > num(l, "horas_dobles", 9) + num(l, "horas_triples", 3)) {
            return fail(400, "El colaborador excede las horas extra permitidas en la semana");
        }
        if (num(l, "horas_sucursal", 0) + hours > num(l, "horas_permitidas_sucursal", 120)) {
            return fail(400, "La sucursal excede las horas extra permitidas");
        }
        JsonObject q = newRequest(r, "overtime", 1, "Horas extra");
        q.addProperty("_schedule", str(b, "id_horario"));
        return ok(obj("id_solicitud", num(q, "id", 0)));
    }

    MockResponse requestSupportDay(Req r) {
        JsonObject b = r.body();
        if (required(b, "fecha_fin").compareTo(required(b, "fecha_inicio")) < 0) return fail(400, "La fecha final es anterior a la inicial");
        JsonObject q = newRequest(r, "supportDay", 3, "Día de apoyo");
        for (JsonElement e : list(overtime(), "branches")) if (num(e.getAsJsonObject(), "id", -1) == num(b, "tipo_servicio", -2)) q.addProperty("sucursal", str(e.getAsJsonObject(), "sucursal"));
        return ok(obj("id_solicitud", num(q, "id", 0)));
    }

    MockResponse requestWorkBreak(Req r) {
        String scheduleId = String.valueOf(num(r.body(), "id_horario", -1));
        String day = scheduleDays.get((int) num(r.body(), "id_horario", -1));
        if (day == null) return fail(400, "Horario no válido");
        if (!"1".equals(restFlag(required(r.body(), "id360"), day))) return fail(400, "El horario no es un día de descanso");
        if ("1".equals(restWorkedFlag(scheduleId))) return fail(400, "Ya existe una solicitud de descanso laborado para este horario");
        JsonObject q = newRequest(r, "workBreak", 2, "Descanso laborado");
        q.addProperty("fecha", day);
        q.addProperty("_schedule", scheduleId);
        return ok(obj("id_solicitud", num(q, "id", 0)));
    }

    private static JsonObject visible(JsonObject q) {
        JsonObject c = new JsonObject();
        q.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue());
        });
        return c;
    }

    MockResponse history(Req r) {
        JsonObject b = r.body();
        String me = self(r, str(b, "id360"));
        JsonObject range = child(b, "rango_fecha");
        String from = str(range, "fecha_inicio"), to = str(range, "fecha_fin");
        List<String> ids = new ArrayList<>();
        list(b, "ids360").forEach(e -> ids.add(e.getAsString()));
        JsonObject out = obj("overtime", new JsonArray(), "workBreak", new JsonArray(), "supportDay", new JsonArray());
        for (JsonObject q : requests) {
            String owner = str(q, "id360");
            boolean mine = ids.isEmpty() ? me.equals(owner) || me.equals(str(q, "mi_id360")) || me.equals(str(q, "_authorizer")) : ids.contains(owner);
            String date = str(q, "fecha", str(q, "fecha_inicio", str(q, "creacion", "")));
            date = date.length() >= 10 ? date.substring(0, 10) : date;
            boolean inRange = (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
            if (mine && inRange) out.getAsJsonArray(str(q, "_type")).add(visible(q));
        }
        return ok(out);
    }

    // ---- authorizations (spring) ----

    MockResponse authorizations(Req r) {
        String me = self(r, str(r.body(), "id360"));
        JsonArray out = new JsonArray();
        JsonObject o = overtime();
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY));
        for (JsonObject q : requests) {
            if (!me.equals(str(q, "_authorizer")) || !"Solicitud".equals(str(q, "estado"))) continue;
            JsonObject u = store.userOrFail(str(q, "id360"));
            String created = str(q, "creacion");
            out.add(obj("id", num(q, "id", 0), "id_tipo", num(q, "_idType", 1), "tipo", str(q, "_label"),
                    "autorizacion", str(q, "_label") + " - " + str(q, "motivo"),
                    "id360", str(u, "id360"), "nombre", str(u, "nombre"), "apellido_paterno", str(u, "apellido_paterno"),
                    "apellido_materno", str(u, "apellido_materno"), "id_nomina", str(u, "payroll"), "sucursal", str(q, "sucursal"),
                    "departamento", str(u, "area"), "date_created", created.substring(0, 10), "time_created", created.substring(11),
                    "extra_params", obj("fecha", str(q, "fecha", str(q, "fecha_inicio", today())), "horas", num(q, "cantidad_horas", 0),
                            "id360", num(u, "id360", 0), "inicio_semana", monday.toString(), "fin_semana", monday.plusDays(6).toString(),
                            "id_horario", num(q, "id_horario", 0), "id_sucursal", str(u, "branchId", ""),
                            "horas_permitidas_sucursal", num(o, "allowedHoursBranch", 120), "horas_sucursal", num(limits(str(u, "id360"), null), "horas_sucursal", 0),
                            "horas_usuario", hoursOf("overtime", str(u, "id360"), null),
                            "horas_dobles_permitidas", num(o, "doubleHours", 9), "horas_triples_permitidas", num(o, "tripleHours", 3))));
        }
        return json(out);
    }

    MockResponse authorize(Req r) {
        JsonObject b = r.body();
        String me = self(r, str(b, "id360"));
        long id = num(b, "id_autorizacion", -1);
        int state = (int) num(b, "id_estado", 0);
        if (state != 3 && state != 4) return fail(400, "Estado no válido");
        for (JsonObject q : requests) {
            if (num(q, "id", 0) != id) continue;
            if (!me.equals(str(q, "_authorizer"))) return fail(403, "No eres el autorizador de esta solicitud");
            if (!"Solicitud".equals(str(q, "estado"))) return fail(400, "La solicitud ya fue atendida");
            JsonObject by = store.userOrFail(me);
            q.addProperty("estado", state == 3 ? "Autorizada" : "Rechazada");
            q.addProperty("id_estado", state);
            q.addProperty("nombre_autorizador", str(by, "nombre"));
            q.addProperty("apellido_paterno_autorizador", str(by, "apellido_paterno"));
            q.addProperty("apellido_materno_autorizador", str(by, "apellido_materno"));
            q.addProperty("num_nomina_autorizador", num(by, "payroll", 0));
            return json(obj("success", true, "failure", false, "mensaje", "Solicitud " + str(q, "estado").toLowerCase()));
        }
        return fail(404, "Autorización no encontrada");
    }

    // ---- records host ----

    MockResponse historical(Req r) {
        JsonObject b = r.body();
        String id360 = required(b, "id360");
        String date = str(b, "fecha", today());
        JsonArray out = new JsonArray();
        for (JsonObject h : historical) {
            if (id360.equals(str(h, "id360")) && date.equals(str(h, "fecha"))) {
                JsonObject c = h.deepCopy();
                c.remove("id360");
                c.addProperty("id360s", id360);
                out.add(c);
            }
        }
        return json(out);
    }

    // ---- partner inventory (XML) ----

    private JsonObject storeOf(String code) {
        for (JsonElement e : list(store.data, "stores")) if (code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    private static String x(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static MockResponse soap(int status, String body) {
        return text(status, "text/xml;charset=UTF-8",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap-env:Envelope xmlns:soap-env=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                        + "<soap-env:Header/><soap-env:Body>" + body + "</soap-env:Body></soap-env:Envelope>");
    }

    private static MockResponse soapFault(int status, String message) {
        return soap(status, "<soap-env:Fault><faultcode>soap-env:Client</faultcode><faultstring>" + x(message) + "</faultstring></soap-env:Fault>");
    }

    private MockResponse material(String storeCode, String key, String value) {
        JsonObject s = storeOf(storeCode);
        if (s == null) return soapFault(404, "Tienda no encontrada: " + storeCode);
        for (JsonElement e : list(s, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (!value.equals(str(p, key))) continue;
            String stock = str(p, "stock", "0");
            return soap(200, "<n0:ZrisConsultaInventariosResponse xmlns:n0=\"urn:sap-com:document:sap:soap:functions:mc-style\">"
                    + "<ELiquidacion></ELiquidacion>"
                    + "<ESrisConsInv><Matnr>" + x(str(p, "sku")) + "</Matnr><Werks>" + x(storeCode) + "</Werks>"
                    + "<DescArt>" + x(str(p, "description")) + "</DescArt><PrecioVenta>" + x(str(p, "price")) + "</PrecioVenta>"
                    + "<OriginPrice>" + x(str(p, "price")) + "</OriginPrice><Descuento_--25>0.00</Descuento_--25>"
                    + "<MargenVenta>18.5</MargenVenta><DespProm1>0</DespProm1><DespProm8>0</DespProm8>"
                    + "<ExistUmp>" + stock + "</ExistUmp><ExistUmpUni>PZA</ExistUmpUni><Existencia>" + stock + "</Existencia>"
                    + "<ExistenciaUni>PZA</ExistenciaUni><ReglaPrecio>NORMAL</ReglaPrecio><SemanaSuminist>1</SemanaSuminist>"
                    + "<Ean>" + x(str(p, "ean")) + "</Ean><Status>" + x(str(p, "status")) + "</Status><CantTransito>0</CantTransito>"
                    + "<Utilidad>0</Utilidad><SupplierCode>" + x(str(p, "supplierCode")) + "</SupplierCode>"
                    + "<SupplierName>" + x(str(p, "supplierName")) + "</SupplierName></ESrisConsInv>"
                    + "<Return/><TExistencia><item><Labst>" + stock + "</Labst><Lgort>1000</Lgort></item></TExistencia>"
                    + "<TSrisOcPend/><TSrisPosCarga><item><PosicionAlmacen>" + x(str(p, "position")) + "</PosicionAlmacen>"
                    + "<CargaAnaquel>" + stock + "</CargaAnaquel></item></TSrisPosCarga><TSrisStoPend/>"
                    + "<Zmtart>ZMER</Zmtart></n0:ZrisConsultaInventariosResponse>");
        }
        return soapFault(404, "Material no encontrado: " + value);
    }

    MockResponse materialBySku(Req r) {
        return material(r.var("store"), "sku", r.var("sku"));
    }

    MockResponse materialByCode(Req r) {
        return material(r.var("store"), "ean", r.var("code"));
    }

    MockResponse printers(Req r) {
        JsonObject s = storeOf(r.var("store"));
        if (s == null) return soapFault(404, "Tienda no encontrada: " + r.var("store"));
        StringBuilder items = new StringBuilder();
        for (JsonElement e : list(s, "printers")) {
            JsonObject p = e.getAsJsonObject();
            items.append("<item><Mandt>300</Mandt><Zprog>ETIQUETAS</Zprog><Zobj1>").append(x(str(s, "code")))
                    .append("</Zobj1><Zobj2>").append(x(str(p, "name"))).append("</Zobj2><Zdatfi>").append(x(str(p, "ip")))
                    .append("</Zdatfi><Zusr>ADMIN</Zusr><Zfecre>2024-01-15</Zfecre><Zfeact>").append(today()).append("</Zfeact></item>");
        }
        return soap(200, "<n0:ZepGetParametersResponse xmlns:n0=\"urn:sap-com:document:sap:soap:functions:mc-style\"><TyTParametros>"
                + items + "</TyTParametros></n0:ZepGetParametersResponse>");
    }

    MockResponse print(Req r) {
        boolean known = false;
        for (JsonElement e : list(store.data, "stores")) {
            for (JsonElement p : list(e.getAsJsonObject(), "printers")) known |= r.var("ip").equals(str(p.getAsJsonObject(), "ip"));
        }
        if (!known) return text(404, "text/plain", "Impresora no encontrada");
        long copies = num(obj("n", r.var("n")), "n", 0);
        if (copies <= 0) return text(400, "text/plain", "Número de impresiones no válido");
        printed.add(r.var("ip") + " x" + copies + " " + r.var("sku") + " " + r.var("desc") + " $" + r.var("price"));
        // The app reads this reply as Call<String> through its Gson converter: a JSON string.
        return json(new com.google.gson.JsonPrimitive("OK " + copies + " etiqueta(s) enviadas a " + r.var("ip")));
    }
}
