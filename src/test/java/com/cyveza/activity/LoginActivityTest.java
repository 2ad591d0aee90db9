/*
 * Drives LoginActivity under Robolectric against the local PortalServer and a Firebase Remote
 * Config whose console map the tests fill. At startup the activity either reads the auth token and
 * key from remote config or uses ones already in PrefsManager; it then enables the buttons and
 * fetches settings. submit fills the fields and clicks login, which goes through LoginManager and,
 * on success, routes to the dashboard, the profile screen or the OTP screen. LoginManager.instance
 * staying null shows that no login request was made.
 */
package com.cyveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyveza.R;
import com.cyveza.ServerTest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.constants.AppConstants;
import app.login.LoginManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import prefs.PrefsManager;

public class LoginActivityTest extends ServerTest {

    private ActivityController<LoginActivity> start() {
        // Uses the package's launch intent so the activity starts the way the launcher would start
        // it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("com.cyveza");
        // setup runs create, start and resume, so startup work has already begun when this
        // returns.
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup();
    }

    private LoginActivity launch() throws Exception {
        return start().get();
    }

    /** Launches with the token and key published in the remote-config console and waits until login is enabled. */
    private LoginActivity ready() throws Exception {
        // The console values must be set before launch because startup reads them.
        FirebaseRemoteConfig.console.put(AppConstants.authTokenKey, "token-1");
        FirebaseRemoteConfig.console.put(AppConstants.keyKey, "key-1");
        LoginActivity activity = launch();
        // Login stays unclickable until the remote values arrive, so a clickable button marks the
        // screen as ready.
        await(() -> activity.findViewById(R.id.btn_login).isClickable());
        return activity;
    }

    private static void submit(LoginActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.input_username)).setText(user);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private static Intent awaitStarted(LoginActivity activity) {
        // Waits with peek so the intent is not consumed, then takes it with
        // getNextStartedActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Searches every dialog shown during the test, not only the latest, because other dialogs can
     * appear after the wanted one.
     */
    private static boolean shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void offlineStartFromTheManifestAsksToTryAgainAndFetchesOnReturn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so the same one can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, startup must not fetch: login is labelled try-again, login and
        // register stay unclickable, and the network toast is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<LoginActivity> screen = start();
        LoginActivity activity = screen.get();
        Button login = activity.findViewById(R.id.btn_login);
        assertEquals(activity.getString(R.string.something_try), login.getText().toString());
        assertFalse(login.isClickable());
        assertFalse(activity.findViewById(R.id.btn_reg).isClickable());
        assertEquals(activity.getString(R.string.network_conn), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        FirebaseRemoteConfig.console.put(AppConstants.authTokenKey, "token-1");
        FirebaseRemoteConfig.console.put(AppConstants.keyKey, "key-1");
        // Bringing the screen back through pause, stop, restart, start and resume must retry the
        // fetch once online, which re-enables login.
        screen.pause().stop().restart().start().resume();
        await(login::isClickable);
        assertEquals(activity.getString(R.string.btn_login), login.getText().toString());
    }

    @Test
    public void startStoresRemoteConfigEnablesLoginAndFetchesSettings() throws Exception {
        LoginActivity activity = ready();
        PrefsManager prefs = new PrefsManager(app);
        assertEquals("token-1", prefs.getAuthToken());
        assertEquals("key-1", prefs.getKey());
        assertEquals(activity.getString(R.string.btn_login), ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_forgot).isClickable());
        assertTrue(activity.findViewById(R.id.btn_reg).isClickable());
        // The settings fetch can finish after the button is enabled, so the marquee text is
        // awaited separately and must match the server's settings data.
        await(() -> !prefs.getMarqueeText().isEmpty());
        assertEquals(server.data.getJSONObject("settings").getString("marquee"), prefs.getMarqueeText());
    }

    @Test
    public void startWithAnEmptyConsoleAsksToTryAgain() throws Exception {
        // Nothing was put in the console, so no token arrives; login ends up labelled try-again,
        // and forgot is disabled as well.
        LoginActivity activity = launch();
        Button login = activity.findViewById(R.id.btn_login);
        String tryAgain = activity.getString(R.string.something_try);
        await(() -> login.getText().toString().equals(tryAgain));
        assertFalse(login.isClickable());
        assertFalse(activity.findViewById(R.id.btn_forgot).isClickable());
    }

    @Test
    public void startWithStoredTokenFetchesSettingsDirectlyAndShowsItsFailure() throws Exception {
        PrefsManager prefs = new PrefsManager(app);
        // With a token and key already stored, startup fetches settings right away, and the button
        // must not be left showing the fetching label.
        prefs.setAuthToken("stored-token");
        prefs.setKey("stored-key");
        LoginActivity activity = launch();
        await(() -> !prefs.getMarqueeText().isEmpty());
        assertFalse(activity.getString(R.string.fetching).equals(((Button) activity.findViewById(R.id.btn_login)).getText().toString()));

        // Pointing the settings URL at a path the server does not know produces a 404, whose
        // mapped message must appear in a dialog.
        AppConstants.settingsUrl = server.baseUrl() + "/ws/mobile/v5/nosuchsettings";
        launch();
        await(() -> shownDialogWith(AppConstants.notFoundMessage));
    }

    @Test
    public void invalidInputShowsErrorsOnTheFieldsAndSendsNothing() throws Exception {
        LoginActivity activity = ready();
        EditText user = activity.findViewById(R.id.input_username);
        EditText password = activity.findViewById(R.id.input_password);
        // An empty user id, a nine-digit id and an empty password each give their own field error;
        // a ten-digit id clears the user error.
        submit(activity, "", "pass1234");
        assertEquals(activity.getString(R.string.err_msg_name), String.valueOf(user.getError()));
        submit(activity, "900000000", "pass1234");
        assertEquals(activity.getString(R.string.err_v_msg_name), String.valueOf(user.getError()));
        submit(activity, "9000000001", "");
        assertNull(user.getError());
        assertEquals(activity.getString(R.string.err_msg_password), String.valueOf(password.getError()));
        // No LoginManager was ever created, so no request went out.
        assertNull(LoginManager.instance);
    }

    @Test
    public void vendorLoginWithRememberMeStoresTheSessionAndOpensTheDashboard() throws Exception {
        LoginActivity activity = ready();
        ((CheckBox) activity.findViewById(R.id.remember)).setChecked(true);
        submit(activity, "9000000005", "retail@123");
        // A successful login starts the dashboard and finishes the login screen.
        Intent next = awaitStarted(activity);
        assertEquals(CustomMain.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The manager records "login" as the action it ran.
        assertEquals("login", LoginManager.instance.action);
        PrefsManager prefs = new PrefsManager(app);
        // These values come from the server's user record and are stored as strings, including the
        // true and false flags.
        assertEquals("Vendor", prefs.getUserRole());
        assertEquals("1000.00", prefs.getWalletBalance());
        assertEquals("250.00", prefs.getDmrBalance());
        assertFalse(prefs.getApiToken().isEmpty());
        assertEquals("true", prefs.isElectricityEnabled());
        assertEquals("true", prefs.getDmrStatus());
        assertEquals("false", prefs.getCreditDebitEnabled());
        assertEquals("APPROVED", prefs.getKycStatus());
        // Notices are stored as a JSON array string in the "session" preferences: two here, in the
        // server's order.
        JSONArray notices = new JSONArray(app.getSharedPreferences("session", Context.MODE_PRIVATE).getString("notices", "[]"));
        assertEquals(2, notices.length());
        assertEquals(server.data.getJSONArray("notices").getJSONObject(0).getString("message"),
                notices.getJSONObject(0).getString("message"));
        // The server records lastlogin on a successful login; the failure tests check that it is
        // absent.
        assertTrue(server.user("9000000005").has("lastlogin"));
    }

    @Test
    public void kycAndOtpUsersAreRoutedToTheirScreens() throws Exception {
        LoginActivity kyc = ready();
        // This user's reply leads to the profile screen with the pan-card extra set.
        submit(kyc, "9000000007", "pass1234");
        Intent profile = awaitStarted(kyc);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra(AppConstants.panCardKey, false));

        LoginActivity otp = ready();
        // This user needs an OTP, so the OTP screen opens and the login screen finishes.
        submit(otp, "9000000006", "pass1234");
        assertEquals(OTPActivity.class.getName(), awaitStarted(otp).getComponent().getClassName());
        assertTrue(otp.isFinishing());
    }

    @Test
    public void rejectedAndFailedLoginsShowTheirMessages() throws Exception {
        LoginActivity activity = ready();
        submit(activity, "9000000005", "wrong-pass");
        // A rejected password shows an error-type SweetAlertDialog carrying the server's message.
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        assertTrue(latestDialogText().contains("Invalid username or password"));

        // An HTTP 500 shows the generic error, keeps the screen open and stores no API token.
        server.outage(500);
        submit(activity, "9000000005", "retail@123");
        await(() -> shownDialogWith(AppConstants.genericErrorMessage));
        assertFalse(activity.isFinishing());
        assertEquals("", new PrefsManager(app).getApiToken());
    }

    @Test
    public void offlineLoginShowsTheNetworkDialogAndSendsNothing() throws Exception {
        LoginActivity activity = ready();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline after the screen is ready means submit shows the network dialog at once,
        // creates no LoginManager and records no login on the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(activity, "9000000005", "retail@123");
        assertTrue(latestDialogText().contains(activity.getString(R.string.network_conn)));
        assertNull(LoginManager.instance);
        assertFalse(server.user("9000000005").has("lastlogin"));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        // lastBackPressTime is static, so it is reset through reflection; otherwise an earlier
        // test's press could count as the first of the pair.
        Field last = LoginActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        LoginActivity activity = launch();
        // The first press only shows the exit toast; a second press soon after finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotAndRegisterOpenTheirScreens() throws Exception {
        LoginActivity activity = ready();
        activity.findViewById(R.id.btn_forgot).performClick();
        // getNextStartedActivity consumes each intent, so the second check sees only the register
        // screen.
        assertEquals(ForgotActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_reg).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void routeFor(String aadhaarVerified, String panVerified, String validate, String aadhaar, String pan,
                          Class<?> expected) throws Exception {
        LoginActivity activity = launch();
        // Writes the KYC flags and documents straight into the "session" preferences with commit,
        // so they are in place synchronously before onResult reads them.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("isaadharverified", aadhaarVerified).putString("ispancardverified", panVerified)
                .putString("validateaadharandpan", validate).putString("aadhaarnumber", aadhaar)
                .putString("pancard", pan).commit();
        // Calls the success path directly, with no network request involved.
        activity.onResult("SUCCESS", "");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Builds the label for assertion messages from the three flags and both documents.
        String context = aadhaarVerified + panVerified + validate + "/" + aadhaar + "/" + pan;
        assertEquals(context, expected.getName(), next.getComponent().getClassName());
        // Only the profile route carries the pan-card extra as true.
        assertEquals(context, expected == ProfileActivity.class, next.getBooleanExtra(AppConstants.panCardKey, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void successRoutesByKycFlagsAndDocuments() throws Exception {
        // If aadhaar is not verified, the user goes to the dashboard whatever the documents are.
        // With validation on, both documents are needed for the dashboard, and a missing one sends
        // the user to profile. With validation off, no documents sends the user to profile, but a
        // pan card alone is enough for the dashboard.
        routeFor("false", "true", "true", "", "", CustomMain.class);
        routeFor("true", "true", "true", "123412341234", "ABCDE1234F", CustomMain.class);
        routeFor("true", "true", "true", "123412341234", "", ProfileActivity.class);
        routeFor("true", "true", "true", "", "ABCDE1234F", ProfileActivity.class);
        routeFor("true", "true", "false", "", "", ProfileActivity.class);
        routeFor("true", "true", "false", "", "ABCDE1234F", CustomMain.class);
    }
}
