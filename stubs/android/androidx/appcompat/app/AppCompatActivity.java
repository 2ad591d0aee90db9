// Stand-in for androidx.appcompat's AppCompatActivity: a platform Activity using the platform action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper is made on each call, while AppCompat hands back the same ActionBar until
        // the toolbar is replaced.
        return bar == null ? null : new ActionBar(bar);
    }
}
