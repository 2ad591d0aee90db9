// The start host: stands in for a device. It starts the server stand-in, points the app at it,
// publishes an auth token and key in the remote-config console, launches the manifest's launcher
// activity under Robolectric, runs its looper, prints the texts on screen and saves
// target/screen.png. With -Dlogin.user and -Dlogin.password it also logs in and shows the next
// screen. Not part of the test suite: run it as the README says.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveza.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.constants.AppConstants;

/**
 * Runs the launcher activity and then the optional login in alternating steps: run sleeps 50 ms at
 * a time and then idles the main looper, so work queued during the real-time wait gets handled.
 * show walks the decor view for visible, non-empty texts and draws the view into a bitmap of at
 * least 1×1 pixels, since Bitmap.createBitmap rejects a zero width or height.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    @Test
    public void start() throws Exception {
        AppHost.reset();
        PortalServer server = PortalServer.start(Integer.getInteger("port", 0));
        AppHost.pointAt(server.baseUrl());
        System.out.println("Server stand-in at " + server.baseUrl());
        FirebaseRemoteConfig.console.put(AppConstants.authTokenKey, "console-auth-token");
        FirebaseRemoteConfig.console.put(AppConstants.keyKey, "console-key");

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cyveza");
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        run(2000);
        show(activity, "screen");

        String user = System.getProperty("login.user");
        if (user != null) {
            ((EditText) activity.findViewById(R.id.input_username)).setText(user);
            ((EditText) activity.findViewById(R.id.input_password)).setText(System.getProperty("login.password", ""));
            activity.findViewById(R.id.btn_login).performClick();
            run(3000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                show(activity, "screen");
            } else {
                Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(nextClass, next).setup().get(), "screen-next");
            }
        }
        server.stop();
    }

    private static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name + ".png");
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
