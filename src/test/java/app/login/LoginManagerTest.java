/*
 * Checks how LoginManager turns login replies into callback results and stored session data.
 * serverReply posts credentials to the local PortalServer's login endpoint and returns its JSON
 * unchanged. Tests edit that JSON and pass it through reply straight to onResponse, so parsing is
 * tested without any network wait. The last test instead calls login while the server answers with
 * injected HTTP errors, and then while it is stopped. Session state is read back through
 * PrefsManager, where an empty string means nothing was stored.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyveza.ServerTest;

import org.json.JSONObject;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import prefs.PrefsManager;

public class LoginManagerTest extends ServerTest {
    /**
     * Holds each callback as "RESULT: message". reply clears it first because every call in a test
     * shares this one list.
     */
    private final List<String> results = new ArrayList<>();

    /** A real login reply of the server stand-in. */
    private JSONObject serverReply(String user, String password) throws Exception {
        // Calls the endpoint on the server's base URL directly, not through LoginManager, so the
        // reply is exactly what the server sends.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/ws/mobile/v5/login").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // Builds the form body by plain concatenation with no URL encoding, so test
            // credentials must not contain '&' or '='.
            out.write(("uid=" + user + "&pwd=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream is what sends the request; with HttpURLConnection a 4xx or 5xx
        // status throws here instead of returning JSON.
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Hands the body to LoginManager as Volley would and returns the callback results. */
    private List<String> reply(String body) {
        results.clear();
        // getInstance hands back a shared manager, so its callback field is overwritten here and
        // only the latest lambda receives results.
        LoginManager manager = LoginManager.getInstance(app);
        manager.callback = (result, message) -> results.add(result + ": " + message);
        // onResponse runs on the test thread, so the results list is already filled when it
        // returns and no await is needed.
        manager.onResponse(body);
        return results;
    }

    private String apiToken() {
        return new PrefsManager(app).getApiToken();
    }

    @Test
    public void replyMissingARequiredKeyEndsInErrorAndStoresNoSession() throws Exception {
        JSONObject reply = serverReply("9000000005", "retail@123");
        // Removing a single required key from an otherwise valid success reply must fail the whole
        // parse with the generic error, and neither the API token nor the role may be stored.
        reply.remove("enablepg");
        assertEquals(List.of("ERROR: Something wrong happening!!!"), reply(reply.toString()));
        assertEquals("", apiToken());
        assertEquals("", new PrefsManager(app).getUserRole());
    }

    @Test
    public void successWithOtpStatusOtherThanFalseStoresAndReportsNothing() throws Exception {
        JSONObject reply = serverReply("9000000005", "retail@123");
        // A success reply whose otpstatus is anything but "false" produces no callback and stores
        // nothing, hence the empty list.
        reply.put("otpstatus", "true");
        assertEquals(List.of(), reply(reply.toString()));
        assertEquals("", apiToken());
    }

    @Test
    public void failedAndUnknownStatusCodesPassTheServerMessage() throws Exception {
        assertEquals(List.of("FAILED: Invalid username or password"),
                reply(serverReply("9000000005", "wrong").toString()));
        JSONObject blocked = serverReply("9000000005", "retail@123");
        // An unrecognised statuscode falls into ERROR but still passes on the server's status text
        // as the message.
        blocked.put("statuscode", "BLOCKED").put("status", "Account blocked");
        assertEquals(List.of("ERROR: Account blocked"), reply(blocked.toString()));
        assertEquals("", apiToken());
    }

    @Test
    public void emptyBodiesReportThatTheServerIsNotResponding() {
        // A JSON empty array, an empty string and the literal text "null" all count as no response
        // and give the ELSE result.
        for (String body : new String[]{"[]", "", "null"}) {
            assertEquals(body, List.of("ELSE: Server not Responding!"), reply(body));
        }
    }

    @Test
    public void httpErrorsReportTheirMappedMessageAndNoResponseTheGenericOne() {
        // Each HTTP status has its own AppConstants message; 502 uses the internal-server-error
        // text, the same message expected when nothing answers at all.
        Map<Integer, String> mapped = new HashMap<>();
        mapped.put(404, AppConstants.notFoundMessage);
        mapped.put(500, AppConstants.genericErrorMessage);
        mapped.put(503, AppConstants.footerMaintenanceMessage);
        mapped.put(504, AppConstants.gatewayTimeoutMessage);
        mapped.put(502, AppConstants.internalServerErrorMessage);
        for (Map.Entry<Integer, String> e : mapped.entrySet()) {
            // outage makes the server answer with this status, so login runs through the real
            // asynchronous request path.
            server.outage(e.getKey());
            List<String> got = new ArrayList<>();
            Map<String, String> params = new HashMap<>();
            params.put(AppConstants.userIdKey, "9000000005");
            params.put(AppConstants.passwordKey, "retail@123");
            LoginManager.getInstance(app).login((r, m) -> got.add(r + ": " + m), "9000000005", "retail@123", true,
                    AppConstants.loginUrl, params);
            // The callback is delivered on the main looper, so await idles the looper until a
            // result arrives.
            await(() -> !got.isEmpty());
            assertEquals("HTTP " + e.getKey(), List.of("ERROR: " + e.getValue()), got);
        }
        // Once the server is stopped there is no response at all, which must also report the
        // internal-server-error message. The user record still lacking lastlogin shows that no
        // login reached the server.
        server.stop();
        List<String> got = new ArrayList<>();
        LoginManager.getInstance(app).login((r, m) -> got.add(r + ": " + m), "9000000005", "retail@123", true,
                AppConstants.loginUrl, new HashMap<>());
        await(() -> !got.isEmpty());
        assertEquals(List.of("ERROR: " + AppConstants.internalServerErrorMessage), got);
        assertEquals("", apiToken());
        assertFalse(server.user("9000000005").has("lastlogin"));
    }
}
