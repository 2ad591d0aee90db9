package com.cyveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import com.cyveza.R;
import com.cyveza.ServerTest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;

public class LoginActivityTest extends ServerTest {

    private LoginActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("com.cyveza");
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    @Test
    public void startsFromTheManifestInTheFetchingStateWhileOffline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity activity = launch();
        Button login = activity.findViewById(R.id.btn_login);
        assertEquals(activity.getString(R.string.fetching), login.getText().toString());
        assertFalse(login.isClickable());
        assertFalse(activity.findViewById(R.id.btn_reg).isClickable());
        assertEquals(activity.getString(R.string.network_conn), ShadowToast.getTextOfLatestToast());
    }
}
