/*
 * Stub backend (test stand-in for the app's servers, not part of the app): log in, session
 * reload, bearer token, device registration, profile, password change, account registration and
 * the app version check.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class AccountApi extends Api {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    /** Profile keys a login returns (Profile360Response); edits through registro_modulo change them. */
    private static final List<String> PROFILE_KEYS = List.of(
            "municipio_nacimiento", "hipertension", "pasatiempo", "entidad_nacimiento", "nacionalidad", "genero",
            "donador_organos", "obesidad", "condicion_medica", "embarazada", "telefono_fijo", "peso", "direccion",
            "contacto_telefono", "rh", "enfermedad_corazon", "img", "enfermedad_renal", "padecimientos_medicos",
            "tabaquismo", "icon", "fecha_nacimiento", "estado_civil", "estatura", "comida_favorita", "postre_favorito",
            "contacto_nombre", "localidad_nacimiento", "medicamento", "enfermedad_pulmonar", "cp", "alergias",
            "cancer", "diabetes", "calle");

    static JsonObject profileOf(JsonObject u) {
        JsonObject p = child(u, "perfil");
        if (p == null) {
            p = obj("img", "https://storage.example/public/default/profile.png", "icon", "", "genero", "",
                    "fecha_nacimiento", "", "direccion", "", "cp", "", "rh", "", "contacto_nombre", "",
                    "contacto_telefono", "", "alergias", "", "condicion_medica", "", "padecimientos_medicos", "");
            u.add("perfil", p);
        }
        return p;
    }

    private JsonObject loginResponse(JsonObject u, String sessionId, String loginToken) {
        String id360 = str(u, "id360");
        JsonObject perfil = profileOf(u).deepCopy();
        perfil.addProperty("id", id360);
        perfil.addProperty("id_usuario", id360);
        perfil.addProperty("nombre", str(u, "nombre"));
        perfil.addProperty("apellido_paterno", str(u, "apellido_paterno"));
        perfil.addProperty("apellido_materno", str(u, "apellido_materno"));
        perfil.addProperty("activo", "1");
        perfil.addProperty("plataforma", "App");
        perfil.addProperty("segmento", str(u, "empresa", ""));
        perfil.addProperty("clabe", "");
        JsonArray roles = new JsonArray();
        for (JsonElement e : list(u, "roles")) {
            JsonObject r = e.getAsJsonObject();
            String url = str(r, "url");
            roles.add(obj("id", str(r, "id"), "rol", str(r, "rol"),
                    "props", obj("name", str(r, "rol"), "type", url == null ? "app" : "web", "url", url,
                            "description", str(r, "rol"), "urlIcon", "https://storage.example/public/MobileCard/perfil.png",
                            "appId", str(r, "id"))));
        }
        JsonArray video = new JsonArray();
        if (str(u, "videoanalitico") != null) video.add(obj("id_videoanalitico", str(u, "videoanalitico")));
        return obj(
                "success", true,
                "perfil", List.of(perfil),
                "roles", roles,
                "dispositivos", list(u, "dispositivos"),
                "monitoreo", List.of(obj("id", "MON-" + id360, "id_usuario", id360, "tipo", "Empleado",
                        "id_code", "EMP-" + str(u, "payroll", id360), "alias", str(u, "usuario"), "activo", "1",
                        "plataforma", "App", "puesto_trabajo", str(u, "puesto"), "tipo_usuario", "1",
                        "date_created", today(), "time_created", nowTime())),
                "id_sesion", sessionId,
                "token", loginToken,
                "claro360", obj("correo", str(u, "correo"), "token", loginToken, "telefono", str(u, "telefono"),
                        "actualizar_contrasena", bool(u, "mustChangePassword") ? "1" : "0"),
                "videoanalitico", video,
                "empleados", List.of(obj("area", str(u, "area"), "puesto", str(u, "puesto"),
                        "empresa", str(u, "empresa"), "centro_trabajo", str(u, "centro_trabajo"))));
    }

    MockResponse login(Req r) {
        JsonObject b = r.body();
        String password = str(b, "password", "contrasena", "contrasenia");
        JsonObject u = store.userByLogin(str(b, "usuario", "username"));
        if (u == null) u = store.userByLogin(str(b, "correo", "email"));
        if (u == null || password == null || !password.equals(str(u, "password"))) {
            return fail(400, "Usuario o contraseña incorrectos");
        }
        String id360 = str(u, "id360");
        return json(loginResponse(u, store.newSession(id360), store.newLoginToken(id360)));
    }

    MockResponse reloadLogin(Req r) {
        JsonObject b = r.body();
        String token = str(b, "token");
        String id360 = token == null ? null : store.loginTokens.get(token);
        if (id360 == null || !id360.equals(str(b, "id360"))) {
            return fail(400, "La sesión expiró, inicia sesión de nuevo");
        }
        return json(loginResponse(store.userOrFail(id360), store.newSession(id360), token));
    }

    /** Auth360Service: a bearer for a live session of this user and device registration. */
    MockResponse authToken(Req r) {
        JsonObject b = r.body();
        String id360 = str(b, "id360");
        String session = str(b, "id_sesion");
        String module = str(b, "idModulo");
        JsonObject u = store.user(id360);
        if (u == null || session == null || !id360.equals(store.sessions.get(session))) {
            return fail(400, "Sesión no válida");
        }
        if (module != null && !module.isEmpty() && device(u, "idModulo", module) == null) {
            return fail(400, "Dispositivo no registrado");
        }
        return ok(obj("token", store.newBearer(id360)));
    }

    MockResponse version(Req r) {
        JsonObject b = r.body();
        JsonObject app = child(store.data, "app");
        long asked = num(b, "version", 0);
        long latest = num(app, "latestVersion", asked);
        boolean update = latest > asked;
        return json(obj(
                "nombre", update ? str(app, "latestVersionName") : str(b, "nombre"),
                "version", String.valueOf(update ? latest : asked),
                "actualizar", update,
                "required", update ? num(app, "required", 0) : 0,
                "descripcion", update ? str(app, "description") : "",
                "url", update ? "https://downloads.example/" + str(app, "apk") : "",
                "playstore", str(app, "playstore", ""),
                "appgallery", str(app, "appgallery", ""),
                "estado", "1", "fecha", today(), "hora", nowTime()));
    }

    MockResponse verifyUser(Req r) {
        JsonObject b = r.body();
        boolean exists = store.userByLogin(str(b, "correo")) != null || store.userByLogin(str(b, "usuario")) != null;
        return ok(obj("mensaje", exists ? "Usuario ya registrado." : "Usuario no registrado."));
    }

    private static JsonObject device(JsonObject u, String key, String value) {
        for (JsonElement e : list(u, "dispositivos")) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** registro_modulo: edits the profile (modulo app360 / usuarios / perfil), else registers this device or ends its session. */
    MockResponse registerModule(Req r) {
        JsonObject b = r.body();
        String deviceId = str(b, "id_dispositivo", "deviceID", "device_id", "android_id", "deviceId");
        String id360 = str(b, "id360", "id_usuario", "intUserId");
        JsonObject u = store.userOrFail(id360);
        boolean profileEdit = !b.has("id_dispositivo") && List.of("app360", "usuarios", "perfil").contains(str(b, "modulo", ""));
        if (profileEdit) {
            JsonObject p = profileOf(u);
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                String k = e.getKey();
                if (k.equals("telefono")) u.add("telefono", e.getValue());
                if (PROFILE_KEYS.contains(k)) p.add(k, e.getValue());
            }
            return ok(obj("idModulo", "P" + id360, "mensaje", "Perfil actualizado"));
        }
        if (deviceId == null) throw error(400, "Falta el dispositivo");
        String active = str(b, "sesion_activa", "ifCredential", "status", "activo");
        if (active == null) active = "1";
        JsonObject d = device(u, "id_dispositivo", deviceId);
        if (d == null) {
            d = obj("id", String.valueOf(store.nextId()), "idModulo", "M" + store.nextId(), "modulo", "app360",
                    "id_dispositivo", deviceId, "id360", id360, "so", "Android", "origen", "App", "id_proyecto", "1");
            list(u, "dispositivos").add(d);
        }
        String token = str(b, "firebase_token", "token360", "firebaseToken");
        if (token != null) d.addProperty("firebase_token", token);
        String model = str(b, "modelo", "model");
        if (model != null) d.addProperty("modelo", model);
        d.addProperty("sesion_activa", active);
        d.addProperty("activo", active);
        if ("0".equals(active)) store.endSessions(id360);
        return ok(obj("idModulo", str(d, "idModulo"), "activo", active, "sesion_activa", active));
    }

    MockResponse accessToken(Req r) {
        String token = "AT-" + UUID.randomUUID();
        store.accessTokens.put(token, r.user);
        return json(obj("access_token", token, "success", true, "failure", false));
    }

    MockResponse profile(Req r) {
        String id360 = str(r.body(), "id360");
        JsonObject u = store.userOrFail(id360 == null ? r.user : id360);
        JsonObject p = profileOf(u).deepCopy();
        p.addProperty("id360", str(u, "id360"));
        p.addProperty("id_usuario", str(u, "id360"));
        p.addProperty("nombre", str(u, "nombre"));
        p.addProperty("apellido_paterno", str(u, "apellido_paterno"));
        p.addProperty("apellido_materno", str(u, "apellido_materno"));
        p.addProperty("correo", str(u, "correo"));
        p.addProperty("telefono", str(u, "telefono"));
        p.addProperty("activo", "1");
        return ok(p);
    }

    MockResponse changePassword(Req r) {
        JsonObject b = r.body();
        JsonObject u = store.userOrFail(str(b, "id360"));
        String current = str(b, "passwordActual");
        String next = str(b, "nuevoPassword");
        if (current == null || !current.equals(str(u, "password"))) return fail(400, "La contraseña actual no es correcta");
        if (next == null || next.length() < 8) return fail(400, "La nueva contraseña debe tener al menos 8 caracteres");
        if (!next.equals(str(b, "confirmarPassword"))) return fail(400, "Las contraseñas no coinciden");
        if (next.equals(current)) return fail(400, "La nueva contraseña debe ser distinta de la actual");
        u.addProperty("password", next);
        u.addProperty("mustChangePassword", false);
        return ok(obj("mensaje", "Contraseña actualizada"));
    }

    MockResponse registerAccount(Req r) {
        JsonObject b = r.body();
        String email = required(b, "correo");
        if (store.userByLogin(email) != null) return fail(400, "Usuario ya registrado.");
        String password = required(b, "contrasenia");
        String id360 = String.valueOf(store.nextId());
        JsonObject u = obj("id360", id360, "usuario", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')),
                "correo", email, "password", password, "nombre", str(b, "nombre", ""),
                "apellido_paterno", str(b, "apellido_paterno", ""), "apellido_materno", str(b, "apellido_materno", ""),
                "telefono", "", "puesto", "", "area", "", "empresa", "", "centro_trabajo", "",
                "roles", new ArrayList<>(), "dispositivos", new ArrayList<>());
        store.users.put(id360, u);
        return ok(obj("url_verificacion", "https://portal.example/verificacion/" + id360, "id360", id360,
                "token", store.newLoginToken(id360)));
    }
}
