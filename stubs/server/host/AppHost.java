// Part of the start host and the tests: points the app's server addresses at the server stand-in
// and clears the app's singletons, which keep their first Context between runs in one JVM.
package host;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.constants.AppConstants;

public final class AppHost {
    private static final String[] HOSTS = {"https://www.mobileportal.example", "https://app.plansservice.example"};
    private static final String[] SINGLETONS = {"app.login.LoginManager", "app.login.LogoutManager",
            "app.recharge.RawResponseLoader", "app.recharge.PlansLoader", "app.recharge.OffersLoader",
            "app.login.OperatorApi", "app.recharge.CheckRequest", "app.recharge.CareNumberRequest",
            "app.login.RechargeApi", "app.login.StatusSender", "app.login.RequestSender", "app.login.RejectSender",
            "requests.SettingsManager", "network.RequestQueueProvider",
            "com.google.firebase.remoteconfig.FirebaseRemoteConfig"};

    private static final Map<String, String> ORIGINAL = new HashMap<>();

    private AppHost() {
    }

    /** Rewrites every AppConstants URL field from the real hosts to the given base (again on each call). */
    public static void pointAt(String base) throws Exception {
        for (Field field : AppConstants.class.getFields()) {
            if (field.getType() == String.class && field.getName().endsWith("Url")
                    && !Modifier.isFinal(field.getModifiers())) {
                String url = ORIGINAL.computeIfAbsent(field.getName(), name -> (String) get(field));
                for (String host : HOSTS) {
                    if (url.startsWith(host)) {
                        field.set(null, base + url.substring(host.length()));
                    }
                }
            }
        }
    }

    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the singletons' instances and the remote-config console. */
    public static void reset() throws Exception {
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getName().matches("m?[iI]nstance")) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.console.clear();
    }
}
