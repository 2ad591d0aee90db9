package requests;

import android.content.Context;

import app.recharge.RawResponseLoader;
import callbacks.ApiCallback;
import prefs.PrefsManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the portal settings and stores the marquee text, the plan-operator list and the date
 * format. Only failures are reported to the callback.
 */
public class SettingsManager extends RawResponseLoader {
    public static SettingsManager instance;

    public SettingsManager(Context context) {
        super(context);
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
        return instance;
    }

    public void fetch(final ApiCallback caller, String url, Map<String, String> params) {
        sendRequest(new ApiCallback() {
            @Override
            public void onResult(String result, String message) {
                if (!result.equals("INFO")) {
                    caller.onResult(result, message);
                    return;
                }
                try {
                    JSONObject reply = new JSONObject(message);
                    if (reply.getString("statuscode").equals("SUCCESS")) {
                        new PrefsManager(context).saveSettings(reply.getString("marquee"),
                                reply.getJSONArray("planoperators").toString(), reply.getString("dateformat"));
                    } else {
                        caller.onResult("FAILED", reply.getString("status"));
                    }
                } catch (Exception e) {
                    caller.onResult("ERROR", "Something wrong happening!!");
                }
            }
        }, url, params);
    }
}
