/*
 * Stub backend (test stand-in for the app's servers, not part of the app): video analytics
 * (branches, cameras, occupancy alerts), private cameras, the human detector, call / meeting /
 * SOS requests, the web pages of the report modules, and the file hosts: uploads (PUT, GET,
 * DELETE, HEAD), the APK and network-test downloads, and images for the media hosts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class MediaApi extends Api {

    private final Store store;
    private final List<JsonObject> branches = new ArrayList<>();
    private final List<JsonObject> cameras = new ArrayList<>();
    private byte[] apk;
    /** The network test's download file. */
    private byte[] probe;

    MediaApi(Store store) {
        this.store = store;
        for (JsonElement e : list(store.data, "branches")) branches.add(e.getAsJsonObject());
        for (JsonElement e : list(store.data, "privateCameras")) cameras.add(e.getAsJsonObject());
    }

    // ---- video analytics ----

    private JsonObject branch(String id) {
        for (JsonObject b : branches) if (String.valueOf(str(b, "id_tienda")).equals(id)) return b;
        throw error(404, "Tienda no encontrada");
    }

    private boolean seesAnalytics(String id360) {
        for (JsonElement e : list(store.data, "analyticsUsers")) if (e.getAsString().equals(id360)) return true;
        return false;
    }

    MockResponse branches(Req r) {
        JsonObject b = r.body();
        String id360 = str(b, "id360");
        if (!r.user.equals(id360) || !id360.equals(store.loginTokens.get(str(b, "token")))) {
            return fail(400, "Credenciales de videoanalítica no válidas");
        }
        JsonObject u = store.userOrFail(id360);
        JsonArray stores = new JsonArray();
        if (seesAnalytics(id360)) {
            for (JsonObject br : branches) {
                stores.add(obj("id_tienda", num(br, "id_tienda", 0), "nombre", str(br, "nombre"), "descripcion", str(br, "descripcion"),
                        "lat", str(br, "lat"), "lng", str(br, "lng"), "encargado", str(br, "encargado"), "estatus", 1,
                        "cuenta_ivideon", "", "contrasenia_ivideon", "", "tienda_token", "T" + str(br, "id_tienda"),
                        "id_zona", 1, "id_empresa", 1, "id_sucursal", num(br, "sucursal", 0), "id_region", 1,
                        "fecha", today(), "hora", nowTime()));
            }
        }
        return ok(obj("usuario", obj("correo", str(u, "correo"), "fecha", today(), "hora", nowTime(), "id360", num(u, "id360", 0),
                "id_empresa", 1, "id_usuario", num(u, "id360", 0), "nombre_completo", Store.fullName(u), "nombre_corto", str(u, "nombre"),
                "remember_token", "", "telefono", str(u, "telefono"), "tipo_usuario", 2), "tiendasDisponibles", stores));
    }

    private JsonArray videos(JsonObject br) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(br, "cameras")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("id_camara", num(c, "id_camara", 0), "ruta", str(c, "ruta"), "screenshot", str(c, "screenshot"),
                    "ubicacion", str(c, "ubicacion"), "operacion", str(c, "operacion"), "equipo", num(c, "equipo", 0)));
        }
        return out;
    }

    MockResponse branchDetail(Req r) {
        JsonObject br = branch(required(r.body(), "id_tienda"));
        int pending = 0;
        for (JsonElement a : list(br, "alerts")) if (!a.getAsJsonObject().has("revisado")) pending++;
        return ok(obj("tienda", obj("nombreTienda", str(br, "nombre"), "tienda", str(br, "id_tienda"), "sucursal", str(br, "sucursal"),
                "dtsnombreTienda", obj("nombreacceso", str(br, "nombre"), "tienda", str(br, "id_tienda")),
                "video", videos(br), "contadorAlertaAforoArea", pending, "contadorAlertaFacial", 0, "contadorAlertaDistancia", 0,
                "contadorAlertaMascarilla", 0, "contadorAlertaMovimiento", 0, "contadorAlertaPlacas", 0,
                "entradasTotales", num(br, "entradasTotales", 0), "salidasTotales", num(br, "salidasTotales", 0))));
    }

    private String cameraName(JsonObject br, long cameraId) {
        for (JsonElement e : list(br, "cameras")) if (num(e.getAsJsonObject(), "id_camara", 0) == cameraId) return str(e.getAsJsonObject(), "ubicacion");
        return "";
    }

    /** The day a seeded alert or saved video falls on: its days before today. */
    private static LocalDate seededDay(JsonObject o) {
        return LocalDate.now().minusDays(num(o, "daysAgo", 0));
    }

    /** The alerts of the branch that fall on the requested day, dated dd/MM/yyyy. */
    MockResponse aforoAlerts(Req r) {
        JsonObject br = branch(required(r.body(), "id_tienda"));
        LocalDate date = LocalDate.parse(str(r.body(), "fecha", today()));
        String ddmmyyyy = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        JsonArray alerts = new JsonArray();
        for (JsonElement e : list(br, "alerts")) {
            JsonObject a = e.getAsJsonObject();
            if (!seededDay(a).equals(date)) continue;
            alerts.add(obj("id_alerta", str(a, "id_alerta"), "id_camara", num(a, "id_camara", 0), "camara", cameraName(br, num(a, "id_camara", 0)),
                    "fotoAforo", str(a, "fotoAforo"), "fecha", ddmmyyyy, "hora", str(a, "hora", "10:15:00"), "nivel", str(a, "nivel"),
                    "revisado", child(a, "revisado")));
        }
        return ok(obj("tienda", obj("nombreTienda", str(br, "nombre"), "tienda", str(br, "id_tienda"), "sucursal", str(br, "sucursal"),
                "contadorAlertaAforoArea", alerts.size(), "alertasAforoArea", alerts)));
    }

    /** Opening an alert's detail marks it reviewed by the caller. */
    MockResponse aforoAlertDetail(Req r) {
        String id = required(r.body(), "id_alerta");
        for (JsonObject br : branches) {
            for (JsonElement e : list(br, "alerts")) {
                JsonObject a = e.getAsJsonObject();
                if (!id.equals(str(a, "id_alerta"))) continue;
                if (!a.has("revisado")) {
                    JsonObject u = store.userOrFail(r.user);
                    a.add("revisado", obj("id_usuario", r.user, "id360", r.user, "nombre_completo", Store.fullName(u), "nombre_corto", str(u, "nombre"),
                            "correo", str(u, "correo"), "telefono", str(u, "telefono"), "tipo_usuario", "2", "id_empresa", "1",
                            "remember_token", "", "fecha", today(), "hora", nowTime()));
                }
                return ok(obj("nivel_alerta", str(a, "nivel")));
            }
        }
        return fail(404, "Alerta no encontrada");
    }

    private JsonObject camera(String id) {
        for (JsonObject br : branches) {
            for (JsonElement e : list(br, "cameras")) if (String.valueOf(num(e.getAsJsonObject(), "id_camara", -1)).equals(id)) return e.getAsJsonObject();
        }
        throw error(404, "Cámara no encontrada");
    }

    /** The camera and its videos saved on the requested day, each hour with its recording's address. */
    MockResponse cameraData(Req r) {
        String id = required(r.body(), "id_camara");
        JsonObject c = camera(id);
        String date = str(r.body(), "fecha", today());
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement e : list(c, "saved")) {
            JsonObject s = e.getAsJsonObject();
            if (!seededDay(s).toString().equals(date)) continue;
            JsonObject hours = new JsonObject();
            for (JsonElement h : list(s, "hours")) {
                hours.addProperty(h.getAsString(), "https://stream.example/videoplay/camera-" + id + "/" + date + "/" + h.getAsString() + ".m3u8");
            }
            saved.add(obj("id_guardado", (int) (Long.parseLong(id) * 100 + num(s, "daysAgo", 0)), "id_camara", Long.parseLong(id), "fecha", date,
                    "json_horas", GSON.toJson(hours)));
        }
        return ok(obj("camara", obj(
                "camara", obj("id_camara", id, "referencias", "", "ubicacion", str(c, "ubicacion"), "operacion", str(c, "operacion"),
                        "id_equipo", str(c, "equipo"), "nserie", str(c, "nserie"), "usuario", "", "contrasenia", "",
                        "servidor_transmision", str(c, "ruta"), "compartir_transmision", str(c, "ruta"), "localip", "",
                        "marca", str(c, "marca"), "modelo", str(c, "modelo"), "rtsp", str(c, "ruta"), "fecha", date, "hora", nowTime()),
                "guardado", saved)));
    }

    MockResponse cameraVideoUrl(Req r) {
        JsonObject c = camera(required(r.body(), "id_camara"));
        return ok(obj("tienda", obj("video", List.of(obj("id_camara", num(c, "id_camara", 0), "ruta", str(c, "ruta"),
                "screenshot", str(c, "screenshot"), "ubicacion", str(c, "ubicacion"), "operacion", str(c, "operacion"), "equipo", num(c, "equipo", 0))))));
    }

    // ---- private cameras ----

    private JsonObject cameraView(JsonObject c) {
        String live = "https://stream.example/videoplay/camera-" + str(c, "id") + "/index.m3u8";
        return obj("id", num(c, "id", 0), "nombre_camara", str(c, "nombre_camara"), "nserie", str(c, "nserie"), "marca", str(c, "marca"),
                "modelo", str(c, "modelo"), "id_catalogo", 1, "vinculado_status", c.has("owner") && !c.get("owner").isJsonNull(),
                "transmicion_envivo", "https://stream.example/videoplay/", "url", live, "imagen", "");
    }

    private JsonArray linked(String id360) {
        JsonArray out = new JsonArray();
        for (JsonObject c : cameras) if (id360.equals(str(c, "owner"))) out.add(cameraView(c));
        return out;
    }

    private JsonObject privateCamera(long id, String owner) {
        for (JsonObject c : cameras) {
            if (num(c, "id", -1) != id) continue;
            if (owner != null && !owner.equals(str(c, "owner"))) throw error(403, "La cámara no está vinculada a este usuario");
            return c;
        }
        throw error(404, "Cámara no encontrada");
    }

    MockResponse videoLogin(Req r) {
        JsonObject b = r.body();
        String id360 = str(b, "id360");
        if (!r.user.equals(id360)) return fail(403, "Operación no permitida para este usuario");
        JsonObject u = store.userOrFail(id360);
        JsonArray mine = linked(id360);
        return ok(obj("usuario", obj("id", num(u, "id360", 0), "nombre", str(u, "nombre"), "apellido_p", str(u, "apellido_paterno"),
                "apellido_m", str(u, "apellido_materno"), "tipo_usuario", 1, "correo", str(u, "correo"), "empresa", str(u, "empresa"),
                "status_ingreso", true, "ncamaras_actual", mine.size(), "ncamaras_nuevo", 0, "status", 1,
                "instancia", "https://video.backend.example/", "api_token", "VT-" + id360, "cuenta", id360, "codigo", ""),
                "camaras", mine));
    }

    MockResponse validateSerial(Req r) {
        String serial = required(r.body(), "numeroSerie");
        for (JsonObject c : cameras) {
            if (!serial.equalsIgnoreCase(str(c, "nserie"))) continue;
            if (c.has("owner") && !c.get("owner").isJsonNull()) return fail(400, "La cámara ya está vinculada");
            return ok(obj("camara", List.of(cameraView(c))));
        }
        return fail(404, "Número de serie no encontrado");
    }

    MockResponse registerCamera(Req r) {
        JsonObject b = r.body();
        JsonObject c = privateCamera(num(b, "id_camara", -1), null);
        if (c.has("owner") && !c.get("owner").isJsonNull()) return fail(400, "La cámara ya está vinculada");
        c.addProperty("owner", r.user);
        c.addProperty("nombre_camara", str(b, "nombre", str(c, "nombre_camara")));
        c.addProperty("direccion", str(b, "direccion"));
        return ok(obj("camaras", linked(r.user)));
    }

    MockResponse linkedCameras(Req r) {
        return ok(obj("camaras", linked(r.user)));
    }

    MockResponse cameraDetail(Req r) {
        JsonObject b = r.body();
        JsonObject c = privateCamera(num(b, "id_camara", -1), r.user);
        String month = str(b, "mes");
        String year = str(b, "anio");
        String day = year != null && month != null ? year + "-" + (month.length() == 1 ? "0" + month : month) + "-01" : today();
        JsonObject hours = new JsonObject();
        for (int h = 0; h < 24; h += 6) hours.addProperty(String.format("%02d:00", h), "https://stream.example/videoplay/camera-" + str(c, "id") + "/index.m3u8");
        JsonObject detail = cameraView(c);
        detail.addProperty("direccion", str(c, "direccion"));
        detail.add("id_camara", detail.remove("id"));
        return ok(obj("camara", detail, "guardado", List.of(obj("id_guardado", num(c, "id", 0) * 10, "id_camara", num(c, "id", 0),
                "fecha", day, "json_horas", hours))));
    }

    MockResponse editCamera(Req r) {
        JsonObject b = r.body();
        privateCamera(num(b, "id_camara", -1), r.user).addProperty("nombre_camara", required(b, "nombre"));
        return ok(obj("mensaje", "Cámara actualizada"));
    }

    MockResponse removeCamera(Req r) {
        privateCamera(num(r.body(), "id_camara", -1), r.user).add("owner", null);
        return ok(obj("mensaje", "Cámara desvinculada"));
    }

    // ---- detector, calls, meeting, SOS ----

    /** A person counts as found when the image is an uploaded, decodable picture that isn't blank. */
    MockResponse detectHuman(Req r) throws IOException {
        String url = required(r.body(), "image");
        String prefix = "https://uploads.example/";
        Store.StoredFile f = url.startsWith(prefix) ? store.files.get(StubServer.decode(url.substring(prefix.length()))) : null;
        if (f == null) return fail(404, "Imagen no encontrada");
        BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(f.bytes()));
        if (img == null) return fail(400, "El archivo no es una imagen");
        int first = img.getRGB(0, 0);
        boolean varied = false;
        for (int y = 0; y < img.getHeight() && !varied; y += Math.max(1, img.getHeight() / 16)) {
            for (int x = 0; x < img.getWidth() && !varied; x += Math.max(1, img.getWidth() / 16)) varied = img.getRGB(x, y) != first;
        }
        return ok(obj("response", varied));
    }

    private JsonObject credentials(String id360, String channel, String callId) {
        return obj("appId", "stub-app", "appCert", "", "id_account", 1, "id_usuario", id360, "userId", id360,
                "channelName", channel, "id_llamada", callId, "token", "MT-" + java.util.UUID.randomUUID());
    }

    MockResponse createCall(Req r) {
        JsonObject b = r.body();
        String me = str(b, "id360");
        if (!r.user.equals(me)) return fail(403, "Operación no permitida para este usuario");
        if (list(b, "llamados").isEmpty()) return fail(400, "La llamada no tiene destinatarios");
        String callId = String.valueOf(store.nextId());
        JsonObject u = store.userOrFail(me);
        JsonObject emisor = AccountApi.profileOf(u).deepCopy();
        emisor.addProperty("id_usuario", me);
        emisor.addProperty("nombre", str(u, "nombre"));
        emisor.addProperty("apellido_paterno", str(u, "apellido_paterno"));
        return ok(obj("credentials", credentials(me, "call-" + callId, callId), "emisor", emisor,
                "registro_llamada", obj("idLlamada", callId, "fecha", today(), "hora", nowTime(), "timezone", "America/Mexico_City")));
    }

    MockResponse meetingCredentials(Req r) {
        String callId = String.valueOf(store.nextId());
        return ok(credentials(r.user, "meeting-" + callId, callId));
    }

    MockResponse sos(Req r) {
        JsonObject b = r.body();
        if (!r.user.equals(str(b, "id360"))) return fail(403, "Operación no permitida para este usuario");
        required(b, "lat");
        required(b, "lng");
        return ok(obj("mensaje", "Alerta SOS registrada con folio " + store.nextId()));
    }

    // ---- web pages ----

    private static final Pattern ACCESS = Pattern.compile("API/cuenta360/access_token/([^/]+)/([^/]+)/Android");

    MockResponse webPage(Req r) {
        Matcher m = ACCESS.matcher(r.path);
        String who = "";
        if (m.find()) {
            String owner = store.accessTokens.get(m.group(2));
            if (owner == null || !owner.equals(m.group(1))) {
                return text(401, "text/html; charset=utf-8", "<html><body><h1>Acceso no válido</h1></body></html>");
            }
            who = Store.fullName(store.userOrFail(owner));
        }
        String title = r.path.isEmpty() ? "Portal" : r.path.split("/")[Math.min(1, r.path.split("/").length - 1)];
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>" + who + "</p>"
                + "<p><a id=\"scan\" href=\"app360android://?value=1&type=1\">Escanear código</a></p>"
                + "<p><a id=\"upload\" href=\"app360android://?value=2&type=2\">Subir archivo</a></p>"
                + "<p><a id=\"download\" href=\"app360android://?value=6&type=6&url=https://downloads.example/docs/manual.pdf\">Descargar manual</a></p>"
                + "<p><a id=\"gps\" href=\"app360android://?value=7&type=7\">Mi ubicación</a></p>"
                + "<pre id=\"out\"></pre><script>setInterval(function(){var o=[];for(var k in window){if(k.indexOf('scanCodeAndroid360')===0){o.push(k+'='+window[k]);}}"
                + "document.getElementById('out').textContent=o.join('\\n');},500);</script></body></html>";
        return text(200, "text/html; charset=utf-8", html);
    }

    // ---- files ----

    private static byte[] png(String seed, boolean gif) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Math.abs(seed.hashCode()) & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(20, 8, 24, 24);
        g.fillRect(16, 34, 32, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, gif ? "gif" : "png", out);
        return out.toByteArray();
    }

    private byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                JsonObject app = child(store.data, "app");
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nCreated-By: stub backend\nVersion-Code: " + str(app, "latestVersion")
                        + "\nVersion-Name: " + str(app, "latestVersionName") + "\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("assets/release-notes.txt"));
                zip.write(str(app, "description", "").getBytes(StandardCharsets.UTF_8));
            }
            apk = bytes.toByteArray();
        }
        return apk;
    }

    private static byte[] pdf(String text) {
        String body = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + body.length() + " >>\nstream\n" + body + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** What a host holds at a path: uploads, generated downloads, or generated media. */
    private Store.StoredFile lookup(String host, String path) throws IOException {
        String key = StubServer.decode(path);
        if (host.equals("uploads.example")) return store.files.get(key);
        String lower = key.toLowerCase();
        if (key.isEmpty()) return new Store.StoredFile("<html><body>ok</body></html>".getBytes(StandardCharsets.UTF_8), "text/html");
        if (lower.endsWith("10mb.apk")) {
            if (probe == null) {
                probe = new byte[10 * 1024 * 1024];
                new java.util.Random(10).nextBytes(probe);
            }
            return new Store.StoredFile(probe, "application/vnd.android.package-archive");
        }
        if (host.equals("downloads.example") && key.equals(str(child(store.data, "app"), "apk"))) {
            return new Store.StoredFile(apk(), "application/vnd.android.package-archive");
        }
        if (lower.endsWith(".pdf")) return new Store.StoredFile(pdf(key.substring(key.lastIndexOf('/') + 1)), "application/pdf");
        if (lower.endsWith(".m3u8")) {
            return new Store.StoredFile("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8),
                    "application/vnd.apple.mpegurl");
        }
        if (lower.endsWith(".gif")) return new Store.StoredFile(png(key, true), "image/gif");
        if (lower.matches(".*\\.(png|jpg|jpeg|webp)$") || host.equals("storage.example") || host.equals("files.example")
                || host.equals("profile-images.example") || host.equals("cdn.example")) {
            return new Store.StoredFile(png(key, false), "image/png");
        }
        return null;
    }

    MockResponse getFile(Req r) throws IOException {
        Store.StoredFile f = lookup(r.host, r.var("rest"));
        if (f == null) return fail(404, "Archivo no encontrado");
        String name = r.var("rest").substring(r.var("rest").lastIndexOf('/') + 1);
        int from = 0, to = f.bytes().length - 1;
        int status = 200;
        String range = r.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            // A suffix range such as bytes=-500 is read here as bytes 0 to 500, unlike HTTP, where
            // it means the last 500 bytes of the file.
            String[] se = range.substring(6).split("-", -1);
            if (!se[0].isEmpty()) from = Integer.parseInt(se[0].trim());
            if (se.length > 1 && !se[1].isEmpty()) to = Math.min(to, Integer.parseInt(se[1].trim()));
            if (from > to) return new MockResponse().setResponseCode(416);
            status = 206;
        }
        MockResponse res = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", f.contentType()).setHeader("Accept-Ranges", "bytes")
                .setHeader("Content-Disposition", "inline; filename=\"" + name + "\"");
        if (status == 206) res.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + f.bytes().length);
        if (r.method.equals("HEAD")) return res.setHeader("Content-Length", to - from + 1);
        return res.setBody(new Buffer().write(f.bytes(), from, to - from + 1));
    }

    MockResponse putFile(Req r) {
        String key = StubServer.decode(r.var("rest"));
        if (key.isBlank() || !key.startsWith("public/")) return fail(403, "Solo se permite escribir bajo public/");
        String type = r.header("Content-Type");
        store.files.put(key, new Store.StoredFile(r.bytes, type == null ? "application/octet-stream" : type));
        return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.bytes)) + "\"");
    }

    MockResponse deleteFile(Req r) {
        return store.files.remove(StubServer.decode(r.var("rest"))) == null ? fail(404, "Archivo no encontrado") : new MockResponse().setResponseCode(204);
    }
}
