/*
 * Stub backend (test stand-in for Microsoft's sign-in service, not part of the app): the few
 * login.microsoftonline.com endpoints MSAL calls for an interactive sign-in. Instance discovery,
 * the tenant's OpenID configuration, an authorize step that signs in one fixed account at once
 * (there is no sign-in page; it redirects straight back with a code) and the token endpoint, which
 * redeems that code once, checks the PKCE verifier and the redirect URI, and answers with an
 * access token, a refresh token, an unsigned id token and the client info MSAL keys its cache on.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class EntraIdApi extends Api {

    static final String HOST = "login.microsoftonline.com";
    /** The account the stand-in signs in. */
    static final String OID = "7c1f0a52-0000-4000-8000-000000001001", NAME = "Laura Méndez Ruiz",
            USERNAME = "laura.mendez@retail.example";

    /** Codes handed out by authorize and not yet redeemed: code -> the authorize request's parameters. */
    private final Map<String, Map<String, String>> codes = new HashMap<>();

    MockResponse handle(Req r) throws Exception {
        String[] p = r.path.split("/");
        String path = r.path.toLowerCase(java.util.Locale.ROOT);
        Map<String, String> q = form(r.query);
        if (r.path.equals("common/discovery/instance")) {
            return json(obj("tenant_discovery_endpoint", "https://" + HOST + "/common/v2.0/.well-known/openid-configuration",
                    "api-version", "1.1",
                    "metadata", arr(java.util.List.of(obj("preferred_network", HOST, "preferred_cache", "login.windows.net",
                            "aliases", arr(java.util.List.of(HOST, "login.windows.net", "login.microsoft.com", "sts.windows.net")))))));
        }
        if (p.length == 4 && path.endsWith("v2.0/.well-known/openid-configuration")) {
            String base = "https://" + HOST + "/" + p[0];
            return json(obj("issuer", base + "/v2.0", "authorization_endpoint", base + "/oauth2/v2.0/authorize",
                    "token_endpoint", base + "/oauth2/v2.0/token", "response_types_supported", arr(java.util.List.of("code"))));
        }
        if (p.length == 4 && path.endsWith("oauth2/v2.0/authorize")) {
            String redirect = q.get("redirect_uri");
            // Any client_id and redirect_uri are accepted here, unlike Entra ID, which rejects an
            // unregistered application or a redirect URI not registered for it.
            if (redirect == null || q.get("client_id") == null) return fail(400, "redirect_uri and client_id are required");
            String code = UUID.randomUUID().toString();
            Map<String, String> asked = new LinkedHashMap<>(q);
            asked.put("tenant", p[0]);
            codes.put(code, asked);
            String back = redirect + "?code=" + enc(code) + (q.containsKey("state") ? "&state=" + enc(q.get("state")) : "");
            return new MockResponse().setResponseCode(302).setHeader("Location", back);
        }
        if (p.length == 4 && path.endsWith("oauth2/v2.0/token") && r.method.equals("POST")) {
            Map<String, String> f = form(r.text());
            // Only the authorization_code grant is redeemed here, so a refresh_token request gets
            // invalid_grant, unlike Entra ID, which issues new tokens for a valid refresh token.
            Map<String, String> asked = "authorization_code".equals(f.get("grant_type")) ? codes.remove(f.get("code")) : null;
            if (asked == null) return oauthError("invalid_grant", "The code is unknown or already redeemed.");
            if (!asked.get("client_id").equals(f.get("client_id")) || !asked.get("redirect_uri").equals(f.get("redirect_uri")))
                return oauthError("invalid_grant", "client_id or redirect_uri differ from the authorize request.");
            String challenge = asked.get("code_challenge");
            if (challenge != null) {
                byte[] sha = MessageDigest.getInstance("SHA-256").digest(String.valueOf(f.get("code_verifier")).getBytes(StandardCharsets.US_ASCII));
                if (!Base64.getUrlEncoder().withoutPadding().encodeToString(sha).equals(challenge))
                    return oauthError("invalid_grant", "The code_verifier does not match the code_challenge.");
            }
            String tenant = asked.get("tenant");
            long now = System.currentTimeMillis() / 1000;
            // The tid claim carries the tenant path segment as given, such as common, unlike Entra
            // ID, which puts the tenant's GUID there.
            JsonObject claims = obj("aud", f.get("client_id"), "iss", "https://" + HOST + "/" + tenant + "/v2.0", "iat", now,
                    "nbf", now, "exp", now + 3600, "name", NAME, "oid", OID, "preferred_username", USERNAME, "sub", OID,
                    "tid", tenant, "ver", "2.0");
            if (asked.containsKey("nonce")) claims.addProperty("nonce", asked.get("nonce"));
            String idToken = b64(obj("typ", "JWT", "alg", "none").toString()) + "." + b64(GSON.toJson(claims)) + ".";
            return json(obj("token_type", "Bearer", "scope", f.getOrDefault("scope", asked.get("scope")), "expires_in", 3599,
                    "ext_expires_in", 3599, "access_token", "entra-at-" + UUID.randomUUID(), "refresh_token", "entra-rt-" + UUID.randomUUID(),
                    "id_token", idToken, "client_info", b64(obj("uid", OID, "utid", tenant).toString())));
        }
        return fail(404, "Ruta no encontrada: " + r.method + " " + HOST + "/" + r.path);
    }

    private static MockResponse oauthError(String error, String description) {
        return json(400, obj("error", error, "error_description", description));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
