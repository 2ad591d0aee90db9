/*
 * Wraps one private preferences file named "session", which holds the login session, the portal
 * settings and the remote-config values, all stored as strings. createSession writes the whole
 * login reply by position against SESSION_KEYS, and saveSession and the single setters later
 * overwrite individual keys. Every getter reads back through get, so a key that was never written
 * comes back as an empty string rather than null. Flags such as the enable values are returned as
 * their stored text, and callers compare them themselves.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Vendor;

/**
 * The stored session, settings and remote-config values, on SharedPreferences. Text reads as ""
 * when nothing was stored.
 */
public class PrefsManager {
    /**
     * The keys createSession stores its values under, in LoginManager's order, each named after its
     * login field ("language" and "reserved" are the two values LoginManager passes as constants).
     */
    public static final String[] SESSION_KEYS = {"action", "uid", "pwd", "balance", "lastlogin", "lastactivity",
            "email", "showad", "addunitid", "apiToken", "language", "firstname", "lastname", "enablemobile",
            "enablepostpaid", "enabledth", "enabledatacard", "enableelectricity", "enablegas", "enableinsurance",
            "enablelandline", "enablewaterbill", "outletname", "enablemoneytransferimps", "enabledthconnection",
            "enablebusbooking", "dob", "role", "lastrechargeprovidername", "lastrechargenumber", "lastrechargeamount",
            "lastrechargetimestamp", "lastrechargestatus", "allowaddbalance", "allowreversebalance",
            "allowrequestpayment", "allowupdatepaymentrequests", "showbackground", "backgroundimagepath",
            "enableclareimps", "separatedmrbalance", "dmrbalance", "iconpath", "showcustomermobileinelectricity",
            "enablemembers", "aadhaarnumber", "pancard", "gstin", "isaadharverified", "ispancardverified",
            "isgstinverified", "aadhaarfilepath", "pancardfilepath", "validateaadharandpan", "reserved",
            "totalsuccess", "totalfailed", "totalpending", "totalrefund", "downlinemasterdistpackage",
            "downlinedistributorpackage", "downlineretailerpackage", "enabletranservedmr", "enableinstantpaydmr",
            "enablepancardapplication", "enablejiophonebooking", "utiusername", "utipassword", "pancardbookingopcode",
            "pancardbookingamount", "jiophonebookingopcode", "jiophonebookingamount", "kycaadhaarnumber",
            "kycpancard", "kycaadhaarfilepath", "kycaadhaarfile2path", "kycpancardfilepath",
            "kycprofilepicturepath", "kycshoppicturepath", "enablekyc", "kycstatus", "kycremark", "saletarget",
            "totalsales", "remainingtarget", "pgminamt", "pgmaxamt", "enableupinative", "enableaeps"};

    private final SharedPreferences prefs;

    public PrefsManager(Context context) {
        // Uses the application context, so a PrefsManager never keeps the passed screen alive;
        // every instance opens the same file and sees the same values.
        prefs = context.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // The empty-string default is what lets isAuthenticated and hasUserDetails test length
        // instead of null.
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Pairs values with keys by index, so values[0] goes to "action", values[1] to "uid" and so
     * on; fewer values than keys throws before apply, leaving nothing written, and any extra
     * values are ignored.
     */
    public void createSession(Context context, String... values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < SESSION_KEYS.length; i++) {
            editor.putString(SESSION_KEYS[i], values[i]);
        }
        editor.apply();
    }

    public void saveSession(String action, String userId, String password) {
        // Overwrites only these three keys and leaves every other session value as it was.
        prefs.edit().putString("action", action).putString("uid", userId).putString("pwd", password).apply();
    }

    public void saveNotices(List<Vendor> notices) {
        // A null list or a failing put is caught, and whatever was added before it is still
        // stored; a null or empty list stores "[]".
        JSONArray array = new JSONArray();
        try {
            for (Vendor notice : notices) {
                array.put(new JSONObject().put("message", notice.getMessage()).put("type", notice.getType()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        put("notices", array.toString());
    }

    // Settings, as SettingsManager stores them
    public void saveSettings(String marquee, String planOperators, String dateFormat) {
        // All three values go through one editor and one apply, so they are saved together.
        prefs.edit().putString("marquee", marquee).putString("planoperators", planOperators)
                .putString("dateformat", dateFormat).apply();
    }

    public String getMarqueeText() {
        return get("marquee");
    }

    public String getPlanOperatorsJson() {
        // Holds the JSON array text that SettingsManager saved, or "" before any fetch, which a
        // JSON parser will not accept.
        return get("planoperators");
    }

    public String getDateFormat() {
        return get("dateformat");
    }

    // Remote config values
    public void setAuthToken(String token) {
        put("authtoken", token);
    }

    public String getAuthToken() {
        return get("authtoken");
    }

    public void setKey(String key) {
        put("key", key);
    }

    public String getKey() {
        return get("key");
    }

    public void setAdisOffersName(String name) {
        put("offersname", name);
    }

    public void setTalk2usName(String name) {
        put("talk2us", name);
    }

    public boolean isAuthenticated() {
        // Any non-empty token counts, with no check of its content or age.
        return getAuthToken().length() > 0;
    }

    public boolean hasUserDetails() {
        // Likewise true for any non-empty key.
        return getKey().length() > 0;
    }

    // Device and login form values
    public void setUsername(String username) {
        put("username", username);
    }

    public String getUserName() {
        return get("username");
    }

    public String getUsernameSuffix() {
        return get("usernamesuffix");
    }

    public void setInstallationId(String id) {
        put("regid", id);
    }

    public String getRegistrationId() {
        return get("regid");
    }

    public String getIp() {
        return get("ip");
    }

    public String getLocation() {
        return get("location");
    }

    // Session values
    public String getApiToken() {
        // getApiToken and getSessionToken both read the apiToken key that createSession writes.
        return get("apiToken");
    }

    public String getSessionToken() {
        return get("apiToken");
    }

    public String getUserRole() {
        return get("role");
    }

    public String getWalletBalance() {
        // The balance is kept as the text the server sent, and setWalletBalance replaces the value
        // createSession stored.
        return get("balance");
    }

    public void setWalletBalance(String balance) {
        put("balance", balance);
    }

    public String getDmrBalance() {
        return get("dmrbalance");
    }

    public String getDmrStatus() {
        // Returns the separatedmrbalance login value.
        return get("separatedmrbalance");
    }

    public String isMobileRechargeEnabled() {
        // These readers return the stored text, not a boolean, and "" when no session exists, so
        // callers must compare the text themselves.
        return get("enablemobile");
    }

    public String isPostpaidEnabled() {
        return get("enablepostpaid");
    }

    public String isDthEnabled() {
        return get("enabledth");
    }

    public String isDthConnectionEnabled() {
        return get("enabledthconnection");
    }

    public String isElectricityEnabled() {
        return get("enableelectricity");
    }

    public String isInsuranceEnabled() {
        return get("enableinsurance");
    }

    public String isDataCardEnabled() {
        return get("enabledatacard");
    }

    public String isLandlineEnabled() {
        return get("enablelandline");
    }

    public String isGasEnabled() {
        return get("enablegas");
    }

    public String isWaterEnabled() {
        return get("enablewaterbill");
    }

    public String isAddMoneyEnabled() {
        // Add money is gated by the enableupinative value.
        return get("enableupinative");
    }

    public String isMoneyIPayEnabled() {
        // Reads the enableinstantpaydmr value.
        return get("enableinstantpaydmr");
    }

    public String getDmrEnabled() {
        // DMR availability comes from enablemoneytransferimps.
        return get("enablemoneytransferimps");
    }

    public String getCreditDebitEnabled() {
        // Combined credit and debit follows allowaddbalance, while the debit side alone follows
        // allowreversebalance.
        return get("allowaddbalance");
    }

    public String getDebitEnabled() {
        return get("allowreversebalance");
    }

    public String getPaymentRequestEnabled() {
        return get("allowrequestpayment");
    }

    public String getUserPaymentRequestEnabled() {
        return get("allowupdatepaymentrequests");
    }

    public String getKycStatus() {
        return get("kycstatus");
    }

    public String getAadhaarNumber() {
        return get("aadhaarnumber");
    }

    public String getPanNumber() {
        return get("pancard");
    }

    public String getVerificationFlag() {
        // Reads the validateaadharandpan value.
        return get("validateaadharandpan");
    }

    /**
     * The profile counts as complete once the Aadhaar is verified (login field isaadharverified).
     */
    public String getProfileComplete() {
        return get("isaadharverified");
    }

    /**
     * KYC counts as complete once the PAN is verified (login field ispancardverified).
     */
    public String getKycComplete() {
        return get("ispancardverified");
    }
}
