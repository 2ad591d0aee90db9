/*
 * Base class for tests that need the app talking to a live local PortalServer. Before each test it
 * resets AppHost, starts a server on a free port and points the app at its base URL; after each
 * test it stops the server. await drives the Robolectric main looper so that asynchronous
 * callbacks get delivered. login performs a real login through LoginManager, and the remaining
 * helpers read text out of dialogs and view trees.
 */
package com.cyveza;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.constants.AppConstants;
import app.login.LoginManager;
import host.AppHost;
import host.PortalServer;
import prefs.PrefsManager;

/** Starts the server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Replaced before every test. Subclasses call outage and stop on it, and a test that stops it
     * itself is stopped again by stopServer.
     */
    protected PortalServer server;
    protected final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Resets first so no host from an earlier test carries over into this one.
        AppHost.reset();
        // Port 0 lets the system choose a free port, so the real address is known only from
        // baseUrl afterwards.
        server = PortalServer.start(0);
        AppHost.pointAt(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check, so callbacks already posted are delivered even when
        // the condition holds at once.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop after ten seconds.
                fail("timed out");
            }
            try {
                // Gives network threads time to post their results before the looper is idled
                // again.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in through LoginManager, as the login screen does, and waits for the session. */
    protected void login(String user, String password) {
        String[] result = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.userIdKey, user);
        params.put(AppConstants.passwordKey, password);
        // Remember-me is off, and the callback records only the result type, so a failed login
        // also ends the wait.
        LoginManager.getInstance(app).login((r, m) -> result[0] = r, user, password, false, AppConstants.loginUrl, params);
        await(() -> result[0] != null);
        // The username is stored whatever the login result was.
        new PrefsManager(app).setUsername(user);
    }

    /** The latest dialog's texts, joined. */
    protected static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns empty when no dialog has been shown.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Counts only visible text views, each followed by a newline, walking the children depth
        // first.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; returns
     * null when there is none.
     */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
