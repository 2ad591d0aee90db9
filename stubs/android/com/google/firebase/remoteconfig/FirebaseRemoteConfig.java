// Stand-in for Firebase Remote Config: an in-process "console" plus a client that fetches from it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    // The stand-in console: a test or the start host "publishes" a value by putting it here;
    // the app sees it after its next fetchAndActivate().
    public static final Map<String, String> console = new HashMap<>();

    // The process-wide client; tests set this to null to start from a fresh client.
    public static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored, so no minimum fetch interval ever throttles fetchAndActivate
        // as it does in Firebase.
        return new Task<>(null, null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return new Task<>(null, null);
    }

    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        synchronized (console) {
            fetched = new HashMap<>(console);
        }
        boolean changed = !fetched.equals(activated);
        activated = fetched;
        return new Task<>(changed, null);
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
