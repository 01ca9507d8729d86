/*
 * Stub backend (test stand-in for the app's servers, not part of the app). One in-process HTTPS
 * server on 127.0.0.1:443 (and :83 for the records host) answers every host the app calls by its
 * literal URL, routed by the Host header, with in-memory state seeded from stubs/data.json.
 *
 * start() must run before anything in the JVM uses TLS: it writes a trust store holding the
 * certificate made here and points javax.net.ssl.trustStore at it, so the app's default trust
 * manager accepts the stub. The JVM finds the hosts through -Djdk.net.hosts.file=stubs/hosts
 * (written here as well, for a JVM started later). Run on its own: java stubs.server.StubServer.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StubServer {

    /** Hosts whose Retrofit client adds Interceptor360: these answer the bearer-token endpoint. */
    static final List<String> BACKEND_HOSTS = List.of(
            "control.backend.example", "company.backend.example", "switchboard.backend.example",
            "spring.backend.example", "portal.backend.example", "analytics.backend.example",
            "video.backend.example", "iapgc.backend.example", "pos.backend.example",
            "gis.backend.example", "medical.backend.example", "reports.backend.example");

    /** Hosts of files, web pages and media (GET/HEAD, and PUT/DELETE on the upload host). */
    static final List<String> FILE_HOSTS = List.of(
            "uploads.example", "storage.example", "files.example", "downloads.example", "platform.example",
            "app.platform.example", "media.example", "cdn.example", "stream.example", "stream.snapshots.example",
            "profile-images.example");

    static final List<String> OTHER_HOSTS = List.of(
            "portal.example", "records.example", "realtime.example", "socket.example", "chat-socket.example",
            "empresa.service-host.example", "caducidades.service-host.example", EntraIdApi.HOST);

    public static final String TRUST_STORE_PASSWORD = "changeit";

    private static StubServer running;

    private final MockWebServer https = new MockWebServer();
    private final MockWebServer records = new MockWebServer();
    volatile Store store;
    private Path dataFile;
    private ApoloApi apolo;
    private ChatApi chat;
    final List<Route> routes = new ArrayList<>();
    final boolean log = !"false".equals(System.getProperty("stubs.log"));

    record Route(String host, String method, String[] parts, boolean auth, Api.Handler handler) {}

    private StubServer(Store store) {
        this.store = store;
    }

    /**
     * Starts the server once per JVM (later calls return the running one). Where another class
     * loader of this JVM (a second Robolectric sandbox) already serves the ports, that server
     * keeps serving and this call returns null.
     */
    public static synchronized StubServer start() {
        if (running != null) return running;
        if ("true".equals(System.getProperty("stubs.server.running"))) {
            System.out.println("[stub] already serving in another class loader of this JVM");
            return null;
        }
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            Path dir = Paths.get(System.getProperty("stubs.dir", "stubs"));
            StubServer s = new StubServer(new Store(dir.resolve("data.json")));
            s.dataFile = dir.resolve("data.json");
            s.routes();
            s.listen(dir);
            System.setProperty("stubs.server.running", "true");
            // reachable from every class loader of this JVM (each Robolectric sandbox has its own)
            System.getProperties().put("stubs.server.reset", (Runnable) s::reload);
            System.getProperties().put("stubs.chat.connected", (java.util.function.Predicate<String>) id -> s.chat.connected(id));
            System.getProperties().put("stubs.user", (java.util.function.Function<String, String>) id -> {
                synchronized (s.store) {
                    JsonObject u = s.store.user(id);
                    return u == null ? null : u.toString();
                }
            });
            System.getProperties().put("stubs.apolo.activities", (java.util.function.Function<String, String>) id -> {
                synchronized (s.store) {
                    com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                    s.apolo.summaries(id).forEach(a::add);
                    return a.toString();
                }
            });
            running = s;
            return s;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    /** For tests, a look at the server side: a user by id360 as the server this JVM runs holds it now; null if unknown. */
    public static JsonObject user(String id360) {
        String u = peek("stubs.user", id360);
        return u == null ? null : com.google.gson.JsonParser.parseString(u).getAsJsonObject();
    }

    /** For tests, a look at the server side: a user's Apolo activities as summaries in strings, as a push carries them. */
    public static List<JsonObject> apoloActivities(String id360) {
        String a = peek("stubs.apolo.activities", id360);
        List<JsonObject> out = new ArrayList<>();
        if (a != null) com.google.gson.JsonParser.parseString(a).getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /**
     * Asks the server this JVM runs, whichever class loader started it, through a function kept in
     * the system properties; the answer comes as JSON text, which every class loader can read.
     */
    @SuppressWarnings("unchecked")
    private static String peek(String key, String id360) {
        return System.getProperties().get(key) instanceof java.util.function.Function<?, ?> f
                ? ((java.util.function.Function<String, String>) f).apply(id360) : null;
    }

    /** For tests: whether the chat socket opened last is bound to this user now, on the server this JVM runs. */
    @SuppressWarnings("unchecked")
    public static boolean chatConnected(String id360) {
        return System.getProperties().get("stubs.chat.connected") instanceof java.util.function.Predicate<?> p
                && ((java.util.function.Predicate<String>) p).test(id360);
    }

    /** Back to the seed of stubs/data.json, on the server this JVM runs, whichever class loader started it. */
    public static void reset() {
        if (System.getProperties().get("stubs.server.reset") instanceof Runnable reload) reload.run();
    }

    /** A fresh state and fresh handlers behind the same ports; sockets already open keep the old ones. */
    private synchronized void reload() {
        try {
            store = new Store(dataFile);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        routes.clear();
        routes();
    }

    public static synchronized void stop() {
        if (running == null) return;
        try {
            running.https.shutdown();
            running.records.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
        running = null;
        System.clearProperty("stubs.server.running");
        System.getProperties().remove("stubs.server.reset");
        System.getProperties().remove("stubs.chat.connected");
        System.getProperties().remove("stubs.user");
        System.getProperties().remove("stubs.apolo.activities");
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[stub] serving " + (BACKEND_HOSTS.size() + FILE_HOSTS.size() + OTHER_HOSTS.size())
                + " hosts on 127.0.0.1:443 and :83; users in stubs/data.json. Ctrl-C stops.");
        Thread.currentThread().join();
    }

    private void listen(Path dir) throws IOException, java.security.GeneralSecurityException {
        List<String> hosts = new ArrayList<>(BACKEND_HOSTS);
        hosts.addAll(FILE_HOSTS);
        hosts.addAll(OTHER_HOSTS);
        writeHostsFile(dir.resolve("hosts"), hosts);

        HeldCertificate root = new HeldCertificate.Builder()
                .certificateAuthority(0).commonName("Stub backend root").build();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(root).commonName("stub backend")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1");
        hosts.forEach(leaf::addSubjectAlternativeName);
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(leaf.build(), root.certificate()).build();
        writeTrustStore(root);

        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        };
        // Under Robolectric, Conscrypt is the first security provider and the JDK's own TLS
        // classes fail to initialise beside it, so the server then uses Conscrypt too.
        SSLContext tls = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        tls.init(new KeyManager[] {server.keyManager()}, new TrustManager[] {server.trustManager()}, null);
        // Loads the JDK's TLS classes now, before Robolectric puts Conscrypt first (it does so per
        // test, after @BeforeClass); their static set-up fails once Conscrypt is first.
        tls.getSocketFactory().createSocket().close();
        for (MockWebServer s : List.of(https, records)) {
            s.useHttps(tls.getSocketFactory(), false);
            s.setProtocols(List.of(Protocol.HTTP_1_1));
            s.setDispatcher(dispatcher);
        }
        InetAddress local = InetAddress.getByName("127.0.0.1");
        https.start(local, Integer.getInteger("stubs.port", 443));
        records.start(local, Integer.getInteger("stubs.recordsPort", 83));
    }

    private static void writeHostsFile(Path file, List<String> hosts) throws IOException {
        StringBuilder sb = new StringBuilder("# Written by stubs.server.StubServer: every host the app calls, on this machine.\n");
        sb.append("127.0.0.1 localhost\n");
        for (String h : hosts) sb.append("127.0.0.1 ").append(h).append('\n');
        if (!Files.exists(file) || !Files.readString(file).equals(sb.toString())) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, sb.toString());
        }
    }

    private static void writeTrustStore(HeldCertificate root) throws IOException, java.security.GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stub-backend-root", root.certificate());
        String fixed = System.getProperty("stubs.trustStore");
        File f = fixed != null ? new File(fixed) : File.createTempFile("stub-truststore", ".p12");
        if (fixed == null) f.deleteOnExit();
        else if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            ks.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    // ---- routing ----

    void add(List<String> hosts, String method, String path, boolean auth, Api.Handler h) {
        for (String host : hosts) routes.add(new Route(host, method, path.split("/"), auth, h));
    }

    void add(String host, String method, String path, boolean auth, Api.Handler h) {
        add(List.of(host), method, path, auth, h);
    }

    private MockResponse dispatch(RecordedRequest rq) {
        String host = String.valueOf(rq.getHeader("Host"));
        int colon = host.indexOf(':');
        if (colon >= 0) host = host.substring(0, colon);
        String full = rq.getPath() == null ? "/" : rq.getPath();
        int q = full.indexOf('?');
        String path = (q >= 0 ? full.substring(0, q) : full).replaceAll("^/+", "");
        String query = q >= 0 ? full.substring(q + 1) : "";
        String method = rq.getMethod();
        MockResponse res;
        synchronized (this) {
            synchronized (store) {
                res = route(host, method, path, query, rq);
            }
        }
        if (log) System.out.println("[stub] " + method + " " + host + "/" + path + " -> " + res.getStatus());
        return res;
    }

    private MockResponse route(String host, String method, String path, String query, RecordedRequest rq) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            if (!r.host.equals(host) || !(r.method.equals(method) || r.method.equals("*"))) continue;
            Map<String, String> vars = match(r.parts, parts);
            if (vars == null) continue;
            Api.Req req = new Api.Req(host, method, path, vars, query, rq);
            try {
                if (r.auth) {
                    req.user = store.userOfBearer(rq.getHeader("Authorization"));
                    if (req.user == null) return Api.fail(401, "Token no válido o vencido");
                }
                return r.handler.handle(req);
            } catch (Api.ApiError e) {
                return Api.fail(e.status, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return Api.fail(500, "Error interno del servidor de pruebas: " + e);
            }
        }
        return Api.fail(404, "Ruta no encontrada: " + method + " " + host + "/" + path);
    }

    /** Segment match; "{x}" binds one segment, a final "**" binds the rest as "rest". */
    private static Map<String, String> match(String[] pattern, String[] parts) {
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("**")) {
                vars.put("rest", String.join("/", java.util.Arrays.copyOfRange(parts, Math.min(i, parts.length), parts.length)));
                return vars;
            }
            if (i >= parts.length) return null;
            if (pattern[i].startsWith("{")) {
                vars.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
            } else if (!pattern[i].equals(parts[i])) {
                return null;
            }
        }
        return pattern.length == parts.length ? vars : null;
    }

    static String decode(String s) {
        return java.net.URLDecoder.decode(s.replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The routing table: host, method, path (relative to the host root), bearer required, handler. */
    private void routes() {
        AccountApi account = new AccountApi(store);
        chat = new ChatApi(store);
        WorkApi work = new WorkApi(store);
        PgcApi pgc = new PgcApi(store);
        apolo = new ApoloApi(store);
        MediaApi media = new MediaApi(store);
        String control = "control.backend.example", company = "company.backend.example",
                board = "switchboard.backend.example", pos = "pos.backend.example",
                video = "video.backend.example", analytics = "analytics.backend.example";

        // Bearer token (Auth360Service) on every host whose client carries Interceptor360.
        add(BACKEND_HOSTS, "POST", "api/appMovil/token", false, account::authToken);
        // Microsoft's sign-in service, for MSAL (Entra ID sign-in).
        add(EntraIdApi.HOST, "*", "**", false, new EntraIdApi()::handle);

        // Account, session, device and version (control).
        add(control, "POST", "CONTROLADOR/API/cuenta360/login", false, account::login);
        add(control, "POST", "CONTROLADOR/API/cuenta360/reload_login", false, account::reloadLogin);
        add(control, "POST", "CONTROLADOR/API/ConsultaVersion/app", false, account::version);
        add(control, "POST", "CONTROLADOR/API/cuenta360/verificacion/usuario", false, account::verifyUser);
        add(control, "POST", "CONTROLADOR/API/cuenta360/registro_modulo", false, account::registerModule);
        add(control, "POST", "CONTROLADOR/API/cuenta360/access_token", true, account::accessToken);
        add(control, "POST", "CONTROLADOR/API/cuenta360/perfil", true, account::profile);
        add("portal.backend.example", "POST", "plataforma360/API/cuenta360/actualiza_password", false, account::changePassword);
        add(company, "POST", "api/public/control/API/cuenta360/registro", false, account::registerAccount);
        add(company, "POST", "api/appMovil/requests-token", true, media::createCall);
        add(company, "GET", "api/appMovil/meeting-credentials", true, media::meetingCredentials);
        add(company, "POST", "api/appMovil/sos", true, media::sos);

        // Chat REST (switchboard) and socket.
        add(board, "GET", "API/V1/directorio/{id360}", true, chat::directory);
        add(board, "POST", "API/V1/salas/salas_usuario", true, chat::rooms);
        add(board, "GET", "API/V1/salas/salas_usuario/{id360}/{idRoom}", true, chat::room);
        add(board, "POST", "API/V1/salas/usuarios/vaciar_chat", true, chat::emptyChat);
        add(board, "POST", "API/V1/salas/usuarios/marcar_leida", true, chat::markRead);
        add(board, "POST", "API/V1/salas/sala_privada", true, chat::createPrivate);
        add(board, "POST", "API/V1/salas/sala_grupal", true, chat::createGroup);
        add(board, "POST", "API/V1/salas/conversacion_sala", true, chat::messages);
        add(board, "POST", "API/V1/salas/conversacion_sala_despuesmensaje", true, chat::messagesAfter);
        add("chat-socket.example", "GET", "SocketNotifications", false, chat::socket);

        // Work day (company), overtime (company), authorizations (spring), expiry history (records).
        add(company, "POST", "api/workday/start", true, r -> work.changeDay(r, 1));
        add(company, "POST", "api/workday/pause", true, r -> work.changeDay(r, 2));
        add(company, "POST", "api/workday/resume", true, r -> work.changeDay(r, 3));
        add(company, "POST", "api/workday/finish", true, r -> work.changeDay(r, 4));
        add(company, "POST", "api/workday/monitoring", true, work::monitoring);
        add(company, "POST", "api/workday/status", true, work::dayStatus);
        add(company, "POST", "api/workday/activities/register", true, work::registerDayActivities);
        add(company, "POST", "api/workday/activities", true, work::dayActivities);
        add(company, "POST", "api/workday/activities/remove", true, work::removeDayActivity);
        add(company, "POST", "api/workday/delays/reply", true, work::replyDelay);
        add(company, "GET", "api/chedraui/overtime/applicants/{id360}", true, work::applicants);
        add(company, "POST", "api/chedraui/workday/schedules_user_date", true, work::schedules);
        add(company, "GET", "api/chedraui/workday/branches", true, work::branches);
        add(company, "GET", "api/chedraui/overtime/catalogs/reasons", true, work::reasons);
        add(company, "POST", "api/chedraui/overtime/request", true, work::requestOvertime);
        add(company, "POST", "api/chedraui/overtime/history", true, work::history);
        add(company, "POST", "api/chedraui/overtime/state", true, work::overtimeState);
        add(company, "POST", "api/chedraui/overtime/supportdays/request", true, work::requestSupportDay);
        add(company, "POST", "api/chedraui/overtime/workbreak/request", true, work::requestWorkBreak);
        add("spring.backend.example", "POST", "api/chedraui/authorizations", true, work::authorizations);
        add("spring.backend.example", "POST", "api/chedraui/authorizations/authorize", true, work::authorize);
        add("records.example", "POST", "HistoricoRetail360", false, work::historical);

        // Partner inventory and label printing (XML, no auth) on portal.example.
        String partner = "api/partner/external/";
        add("portal.example", "GET", partner + "datos/{store}/material/{sku}", false, work::materialBySku);
        add("portal.example", "GET", partner + "datos/{store}/upc/{code}", false, work::materialByCode);
        add("portal.example", "GET", partner + "impresoras/{store}", false, work::printers);
        add("portal.example", "GET", partner + "imprimir/{ip}/numero/{n}/precio/{price}/sku/{sku}/descripcion/{desc}/estatusArticulo/{status}/ean/{ean}",
                false, work::print);

        // PGC activity management (company) and its socket.
        String am = "api/chedraui/activityManagement/";
        add(company, "GET", am + "catalogs/activitiesStatus", true, pgc::statuses);
        add(company, "GET", am + "catalogs/activitiesTypes", true, pgc::types);
        add(company, "GET", am + "collaborators/{id360}", true, r -> pgc.collaborators(r, false));
        add(company, "GET", am + "collaboratorsInWorkday/{id360}", true, r -> pgc.collaborators(r, true));
        add(company, "POST", am + "collaboratorsWithActivities", true, pgc::collaboratorsWithActivities);
        add(company, "POST", am + "kpis/viewBoss", true, pgc::kpis);
        add(company, "POST", am + "activities/userSummary", true, pgc::userSummary);
        add(company, "POST", am + "activities", true, pgc::activities);
        add(company, "POST", am + "activities/unassignedActivities", true, pgc::unassigned);
        add(company, "POST", am + "activities/unassignedActivities/assign", true, r -> pgc.reassign(r, true));
        add(company, "POST", am + "activities/reassign", true, r -> pgc.reassign(r, false));
        add(company, "POST", am + "activities/start", true, r -> pgc.changeActivity(r, "start"));
        add(company, "POST", am + "activities/pause", true, r -> pgc.changeActivity(r, "pause"));
        add(company, "POST", am + "activities/restart", true, r -> pgc.changeActivity(r, "restart"));
        add(company, "POST", am + "activities/reopen", true, r -> pgc.changeActivity(r, "reopen"));
        add(company, "POST", am + "subactivities/progress", true, pgc::progress);
        add(company, "POST", am + "subactivities/approve", true, r -> pgc.review(r, true));
        add(company, "POST", am + "subactivities/decline", true, r -> pgc.review(r, false));
        add(company, "POST", am + "workday/start", true, r -> pgc.workday(r, true));
        add(company, "POST", am + "workday/finish", true, r -> pgc.workday(r, false));
        add(company, "POST", am + "workday/status", true, pgc::workdayStatus);
        add(company, "POST", am + "schedules/week", true, pgc::week);
        add("socket.example", "GET", "platform/SocketNotifications", false, pgc::socket);
        add("iapgc.backend.example", "POST", "humandetector", true, media::detectHuman);

        // Apolo (pos) and its STOMP socket.
        add(pos, "POST", "api/user-activities/summary", true, r -> apolo.summary(r, false));
        add(pos, "POST", "api/user-activities/summary_subordinates", true, r -> apolo.summary(r, true));
        add(pos, "POST", "api/user-activities/detail", true, apolo::detail);
        add(pos, "GET", "api/activity-types", true, apolo::types);
        add(pos, "POST", "api/subactivities/by-activity", true, apolo::subactivities);
        add(pos, "POST", "api/user-activities/start", true, r -> apolo.control(r, 2));
        add(pos, "POST", "api/user-activities/pause", true, r -> apolo.control(r, 3));
        add(pos, "POST", "api/user-activities/resume", true, r -> apolo.control(r, 4));
        add(pos, "POST", "api/user-activities/complete", true, r -> apolo.control(r, 5));
        add(pos, "POST", "api/user-subactivities/complete", true, apolo::completeSubactivity);
        add(pos, "POST", "api/user-activities-help", true, apolo::requestHelp);
        add(pos, "POST", "api/user-activities-help/collaborators", true, apolo::helpCollaborators);
        add(pos, "POST", "api/user-activities-help/reply", true, apolo::replyHelp);
        add(pos, "POST", "api/price-changes/collaborators-for-assignment", true, apolo::assignable);
        add(pos, "POST", "api/price-changes/assign-placement-pricing", true, r -> apolo.assign(r, 1));
        add(pos, "POST", "api/price-changes/activities-summary/search-with-metrics", true, apolo::priceMetrics);
        add(pos, "POST", "api/promotions/collaborators-for-assignment", true, apolo::assignable);
        add(pos, "POST", "api/promotions/assign-placement", true, r -> apolo.assign(r, 13));
        add(pos, "GET", "api/substitutes/{id360}", true, apolo::substitute);
        add(pos, "GET", "api/substitutes/{id360}/lower-level-collaborators", true, apolo::substituteCandidates);
        add(pos, "POST", "api/substitutes/designate", true, apolo::designate);
        add(pos, "GET", "api/catalogs/reasons-checkout-support", true, apolo::checkoutReasons);
        add(pos, "POST", "api/charge-contingency/active-requests", true, apolo::cashRequests);
        add(pos, "POST", "api/charge-contingency-collaborators/applicable/{id360}", true, apolo::cashiers);
        add(pos, "POST", "api/charge-contingency/request-cash-register-support", true, apolo::requestCashSupport);
        add(pos, "POST", "api/ia/price-changes", true, apolo::iaPriceChange);
        add("realtime.example", "GET", "ws", false, apolo::socket);

        // Video analytics (analytics) and private cameras (video).
        add(analytics, "POST", "api/appMovil/login", true, media::branches);
        add(analytics, "POST", "api/appMovil/datosTienda", true, media::branchDetail);
        add(analytics, "POST", "api/appMovil/alertaaforoArea", true, media::aforoAlerts);
        add(analytics, "POST", "api/appMovil/detalleAlertaaforoArea", true, media::aforoAlertDetail);
        add(analytics, "POST", "api/appMovil/datosCamara", true, media::cameraData);
        add(analytics, "POST", "api/geturlvideo", true, media::cameraVideoUrl);
        add(video, "POST", "api/appMovil/loginApp", true, media::videoLogin);
        add(video, "POST", "api/appMovil/validarSerie", true, media::validateSerial);
        add(video, "POST", "api/appMovil/registroCamara", true, media::registerCamera);
        add(video, "POST", "api/appMovil/camarasVinculadas", true, media::linkedCameras);
        add(video, "POST", "api/appMovil/camara", true, media::cameraDetail);
        add(video, "POST", "api/appMovil/camaraMes", true, media::cameraDetail);
        add(video, "POST", "api/appMovil/edicionCamara", true, media::editCamera);
        add(video, "POST", "api/appMovil/bajaCamara", true, media::removeCamera);

        // Web pages (report modules, KPI views) and files.
        add("portal.example", "GET", "**", false, media::webPage);
        add(FILE_HOSTS, "GET", "**", false, media::getFile);
        add(FILE_HOSTS, "HEAD", "**", false, media::getFile);
        add("uploads.example", "PUT", "**", false, media::putFile);
        add("uploads.example", "DELETE", "**", false, media::deleteFile);
    }
}
