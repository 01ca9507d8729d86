/*
 * Stub backend (test stand-in for the app's servers, not part of the app): the chat switchboard.
 * REST for the directory, rooms and messages, and the plain JSON WebSocket: an init event with
 * id_socket on connect, and each message a client sends stored and relayed to the room's members.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

final class ChatApi extends Api {

    private final Store store;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Open sockets and the user each one belongs to (known once it sends or loads a room). */
    private final Map<WebSocket, Conn> sockets = new LinkedHashMap<>();

    static final class Room {
        String id, type, name = "", description = "", icon = "";
        final List<String> members = new ArrayList<>();
        final Set<String> admins = new LinkedHashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, Long> clearedUpTo = new HashMap<>();
        String created = nowStamp();
    }

    static final class Conn {
        final String socketId;
        String id360;

        Conn(String socketId) {
            this.socketId = socketId;
        }
    }

    ChatApi(Store store) {
        this.store = store;
        for (JsonElement e : list(store.data, "rooms")) {
            JsonObject s = e.getAsJsonObject();
            Room room = new Room();
            room.id = str(s, "id");
            room.type = str(s, "tipo", "Privada");
            room.name = str(s, "nombre", "");
            room.description = str(s, "descripcion", "");
            room.icon = str(s, "icono", "");
            list(s, "participantes").forEach(p -> room.members.add(p.getAsString()));
            list(s, "admins").forEach(p -> room.admins.add(p.getAsString()));
            rooms.put(room.id, room);
            for (JsonElement m : list(s, "mensajes")) {
                JsonObject mo = m.getAsJsonObject();
                addMessage(room, str(mo, "id360"), obj("data", str(mo, "data"), "id_mensaje_tipo", "1"), null);
            }
        }
    }

    // ---- shapes ----

    private JsonObject userFields(JsonObject o, JsonObject u) {
        o.addProperty("id360", str(u, "id360"));
        o.addProperty("nombre", str(u, "nombre"));
        o.addProperty("apellido_paterno", str(u, "apellido_paterno"));
        o.addProperty("apellido_materno", str(u, "apellido_materno"));
        o.addProperty("correo", str(u, "correo"));
        o.addProperty("telefono", str(u, "telefono"));
        o.addProperty("img", str(AccountApi.profileOf(u), "img"));
        o.addProperty("activo", "1");
        return o;
    }

    private JsonObject addMessage(Room room, String id360, JsonObject in, String socketId) {
        JsonObject u = store.userOrFail(id360);
        long id = store.nextId();
        JsonObject m = userFields(new JsonObject(), u);
        m.addProperty("id", String.valueOf(id));
        m.addProperty("id_sala", room.id);
        m.addProperty("alias_general", str(u, "usuario"));
        for (String k : List.of("data", "extension", "reenviado", "respuesta", "id_mensaje_tipo", "id_movil_android", "duracion")) {
            m.add(k, in.has(k) ? in.get(k) : null);
        }
        if (m.get("id_mensaje_tipo").isJsonNull()) m.addProperty("id_mensaje_tipo", "1");
        m.add("data_archivos", in.has("data_archivos") && in.get("data_archivos").isJsonArray() ? in.get("data_archivos") : new JsonArray());
        m.addProperty("tipo", room.type);
        m.addProperty("estado", "Enviado");
        m.addProperty("id_estado", "1");
        m.addProperty("activo", "1");
        m.addProperty("automatico", "0");
        m.addProperty("id_socket", socketId);
        m.addProperty("date_created", today());
        m.addProperty("time_created", nowTime());
        m.addProperty("hora", nowTime());
        m.addProperty("date_updated", today());
        m.addProperty("time_updated", nowTime());
        room.messages.add(m);
        for (String member : room.members) {
            if (!member.equals(id360)) room.unread.merge(member, 1, Integer::sum);
        }
        return m;
    }

    private List<JsonObject> visibleMessages(Room room, String id360) {
        long cleared = room.clearedUpTo.getOrDefault(id360, 0L);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : room.messages) {
            if (num(m, "id", 0) > cleared) out.add(m);
        }
        return out;
    }

    private JsonObject roomFor(Room room, String id360) {
        List<JsonObject> visible = visibleMessages(room, id360);
        JsonObject last = visible.isEmpty() ? null : visible.get(visible.size() - 1);
        JsonArray members = new JsonArray();
        for (String m : room.members) {
            JsonObject u = store.user(m);
            if (u == null) continue;
            JsonObject p = userFields(new JsonObject(), u);
            p.addProperty("alias_general", "");
            p.addProperty("id_sala", room.id);
            p.addProperty("id_rol", room.admins.contains(m) ? "1" : "2");
            p.addProperty("activo_participante", "1");
            members.add(p);
        }
        JsonObject other = null;
        if (!"Grupo".equals(room.type)) {
            for (String m : room.members) if (!m.equals(id360)) other = store.user(m);
        }
        boolean admin = room.admins.contains(id360);
        return obj(
                "id", room.id, "tipo", room.type,
                "date_created", room.created.substring(0, 10), "time_created", room.created.substring(11),
                "date_updated", last == null ? room.created.substring(0, 10) : str(last, "date_created"),
                "time_updated", last == null ? room.created.substring(11) : str(last, "time_created"),
                "favorito", "0", "archivado", "0", "silenciado", "0", "bloqueada", "0", "mask_publica", "", "segmento", "",
                "rol", admin ? "Administrador" : "Participante", "id_rol", admin ? "1" : "2", "id_bot", null,
                "grupo", "Grupo".equals(room.type) ? obj("nombre", room.name, "descripcion", room.description, "icono", room.icon) : null,
                "usuario", other == null ? null : obj("nombre", str(other, "nombre"), "apellido_paterno", str(other, "apellido_paterno"),
                        "img", str(AccountApi.profileOf(other), "img")),
                "cantidad_mensajes", String.valueOf(visible.size()),
                "cantidad_mensajes_no_leidos", String.valueOf(room.unread.getOrDefault(id360, 0)),
                "ultimo_mensaje", last,
                "participantes", members);
    }

    private Room memberRoom(String roomId, String id360) {
        Room room = rooms.get(roomId);
        if (room == null || !room.members.contains(id360)) throw error(404, "Sala no encontrada");
        return room;
    }

    /** The caller may act only for the user of its bearer token. */
    private static String self(Req r, String id360) {
        if (id360 != null && !id360.equals(r.user)) throw error(403, "Operación no permitida para este usuario");
        return r.user;
    }

    // ---- REST ----

    MockResponse directory(Req r) {
        String me = self(r, r.var("id360"));
        JsonArray out = new JsonArray();
        for (JsonObject u : store.users.values()) {
            if (str(u, "id360").equals(me)) continue;
            JsonObject d = userFields(new JsonObject(), u);
            d.addProperty("icon", "");
            d.addProperty("favorito", "0");
            d.addProperty("puesto", str(u, "puesto"));
            d.addProperty("date_updated", today());
            d.addProperty("time_updated", nowTime());
            out.add(d);
        }
        return json(out);
    }

    MockResponse rooms(Req r) {
        String me = self(r, str(r.body(), "id360"));
        JsonArray out = new JsonArray();
        for (Room room : rooms.values()) if (room.members.contains(me)) out.add(roomFor(room, me));
        return json(out);
    }

    MockResponse room(Req r) {
        String me = self(r, r.var("id360"));
        return json(roomFor(memberRoom(r.var("idRoom"), me), me));
    }

    MockResponse emptyChat(Req r) {
        String me = self(r, str(r.body(), "id360"));
        Room room = memberRoom(str(r.body(), "id_sala"), me);
        room.clearedUpTo.put(me, room.messages.isEmpty() ? 0L : num(room.messages.get(room.messages.size() - 1), "id", 0));
        room.unread.put(me, 0);
        return ok(obj("mensaje", "Chat vaciado"));
    }

    MockResponse markRead(Req r) {
        String me = self(r, str(r.body(), "id360"));
        Room room = memberRoom(str(r.body(), "id_sala"), me);
        room.unread.put(me, 0);
        for (JsonObject m : room.messages) if (!me.equals(str(m, "id360"))) m.addProperty("estado", "Leído");
        for (String member : room.members) {
            if (!member.equals(me)) send(member, obj("conmutador___conversacion_leida", true, "id_sala", room.id, "id360", me));
        }
        return ok(obj("mensaje", "Conversación leída"));
    }

    MockResponse createPrivate(Req r) {
        String me = self(r, str(r.body(), "id360"));
        String to = required(r.body(), "to_id360");
        store.userOrFail(to);
        for (Room room : rooms.values()) {
            if (!"Grupo".equals(room.type) && room.members.size() == 2 && room.members.contains(me) && room.members.contains(to)) {
                return ok(obj("id_sala", room.id));
            }
        }
        Room room = new Room();
        room.id = String.valueOf(store.nextId());
        room.type = "Privada";
        room.members.add(me);
        room.members.add(to);
        rooms.put(room.id, room);
        return ok(obj("id_sala", room.id));
    }

    MockResponse createGroup(Req r) {
        JsonObject b = r.body();
        String me = self(r, str(b, "id360"));
        Room room = new Room();
        room.id = String.valueOf(store.nextId());
        room.type = "Grupo";
        room.name = required(b, "nombre");
        room.description = str(b, "descripcion", "");
        room.icon = str(b, "icon", "");
        room.members.add(me);
        room.admins.add(me);
        for (JsonElement p : list(b, "participantes")) {
            String id = p.isJsonObject() ? str(p.getAsJsonObject(), "id360") : p.getAsString();
            if (store.user(id) != null && !room.members.contains(id)) room.members.add(id);
        }
        rooms.put(room.id, room);
        for (String member : room.members) {
            JsonObject event = roomFor(room, member);
            event.addProperty("conmutador___nueva_sala_grupal", true);
            send(member, event);
        }
        return ok(obj("id_sala", room.id, "mensaje", "Grupo creado"));
    }

    MockResponse messages(Req r) {
        JsonObject b = r.body();
        String me = self(r, str(b, "id360"));
        bind(str(b, "id_socket"), me);
        List<JsonObject> visible = visibleMessages(memberRoom(str(b, "id_sala"), me), me);
        int init = (int) num(b, "init", 0);
        int limit = (int) num(b, "limit", visible.size());
        int to = Math.max(0, visible.size() - init);
        int from = Math.max(0, to - limit);
        return json(arr(visible.subList(from, to)));
    }

    MockResponse messagesAfter(Req r) {
        JsonObject b = r.body();
        String me = self(r, str(b, "id360"));
        bind(str(b, "id_socket"), me);
        long after = num(b, "id_mensaje", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : visibleMessages(memberRoom(str(b, "id_sala"), me), me)) {
            if (num(m, "id", 0) > after) out.add(m);
        }
        return json(arr(out));
    }

    // ---- socket ----

    /** Whether the socket opened last (of those still open) is bound to this user. */
    boolean connected(String id360) {
        synchronized (store) {
            Conn last = null;
            for (Conn c : sockets.values()) last = c;
            return last != null && id360.equals(last.id360);
        }
    }

    private void bind(String socketId, String id360) {
        if (socketId == null || id360 == null) return;
        for (Conn c : sockets.values()) if (c.socketId.equals(socketId)) c.id360 = id360;
    }

    private void send(String id360, JsonObject event) {
        String text = GSON.toJson(event);
        sockets.forEach((ws, c) -> {
            if (id360.equals(c.id360)) ws.send(text);
        });
    }

    MockResponse socket(Req r) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (store) {
                    Conn c = new Conn("sock-" + store.nextId());
                    sockets.put(ws, c);
                    ws.send(GSON.toJson(obj("conmutador___inicializacionSG", true, "id_socket", c.socketId,
                            "hora_conexion", nowTime(), "fecha_conexion", today(), "version", "1")));
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (store) {
                    received(ws, text);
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

    private void received(WebSocket ws, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        Conn conn = sockets.get(ws);
        String id360 = str(in, "id360");
        if (conn == null || id360 == null || store.user(id360) == null) return;
        conn.id360 = id360;
        String requestId = str(in, "id_movil_android");
        Room room = rooms.get(str(in, "id_sala"));
        boolean isMessage = in.has("data") || in.has("data_archivos");
        boolean success = room != null && room.members.contains(id360);
        if (success && isMessage) {
            JsonObject m = addMessage(room, id360, in, conn.socketId);
            JsonObject event = m.deepCopy();
            event.addProperty("conmutador___nuevo_mensaje", true);
            for (String member : room.members) send(member, event);
        }
        if (requestId != null) {
            ws.send(GSON.toJson(obj("respuesta__peticion__conmutador", true, "id_movil_android", requestId,
                    "success", success, "id_sala", room == null ? null : room.id)));
        }
    }
}
