/*
 * Posts the settings request through the inherited send, and once the reply counts as successful,
 * writes three reply fields into the session preferences through PrefsManager. The single instance
 * is made on the first getInstance call and keeps the context it was given then.
 */
package requests;

import android.content.Context;

import app.login.StatusSender;
import callbacks.ApiCallback;
import prefs.PrefsManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the portal settings and stores the marquee text, the plan-operator list and the date
 * format. Only failures are reported to the callback.
 */
public class SettingsManager extends StatusSender {
    public static SettingsManager instance;

    public SettingsManager(Context context) {
        super(context, "SUCCESS");
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
        return instance;
    }

    public void fetch(ApiCallback caller, String url, Map<String, String> params) {
        send(caller, url, params);
    }

    @Override
    protected void succeeded(JSONObject reply, ApiCallback caller) {
        try {
            // All three values are read before saveSettings runs, so a reply lacking any one of
            // them stores nothing and the caller gets ERROR instead.
            new PrefsManager(context).saveSettings(reply.getString("marquee"),
                    reply.getJSONArray("planoperators").toString(), reply.getString("dateformat"));
        } catch (Exception e) {
            caller.onResult("ERROR", "Something wrong happening!!");
        }
    }
}
