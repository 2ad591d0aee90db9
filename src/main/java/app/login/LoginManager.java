/*
 * Sends a login request through a shared Volley queue and turns the JSON reply into a stored
 * session plus one status callback. login() records the caller's callback, credentials and
 * remember-me choice in instance fields, then queues an ApiRequest that reports back to this same
 * object's onResponse() or onErrorResponse(). onResponse() reads the many account and feature
 * fields from a SUCCESS or LOGINOTP reply and writes them, with the notice list, through
 * PrefsManager.createSession and saveNotices before calling the callback; other replies only call
 * the callback. onErrorResponse() maps HTTP statuses to messages and reports every failure to
 * Crashlytics. Because one shared instance holds the per-request fields, one login should finish
 * before the next starts.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.constants.AppConstants;
import app.model.Vendor;
import app.util.AppStore;
import callbacks.ApiCallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import network.ApiRequest;
import network.RequestQueueProvider;
import prefs.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both the success and the error listener for the requests it builds, so each reply comes
 * back into this object's fields rather than into a per-request object.
 */
public class LoginManager implements Response.Listener<String>, Response.ErrorListener {
    // variable declaration
    public static final String TAG = LoginManager.class.getSimpleName();
    /**
     * Created once by getInstance(); later calls with a different Context get this same object,
     * still holding the first Context.
     */
    public static LoginManager instance;
    /**
     * Static and created together with instance, so it also wraps the Context of the first
     * getInstance() call; every session write in onResponse() goes through it.
     */
    public static PrefsManager sessionCache;
    /**
     * Replaced on each login() call; both listeners report only to the most recent callback.
     */
    public ApiCallback callback;
    /**
     * Set once in the constructor and handed to createSession on every stored session.
     */
    public Context context;
    // Request queue
    public RequestQueue requestQueue;
    /**
     * Action passed to createSession in the SUCCESS branch; login() sets it on every call, and it
     * keeps the last value between calls.
     */
    public String action = AppConstants.logoutAction;
    /**
     * Rebuilt as a new list at the start of every onResponse(), so a reply without SUCCESS or
     * LOGINOTP data leaves it empty; onErrorResponse() leaves it as it was.
     */
    public List<Vendor> notices;
    /**
     * Copied into createSession in both the SUCCESS and LOGINOTP branches, together with password
     * below.
     */
    public String userId;
    public String password;
    /**
     * Stored for reference; within this class its only effect is the choice of action made in
     * login().
     */
    public boolean rememberMe = false;
    /**
     * Label attached to every Crashlytics report; it reads "blank" until the first login() call
     * replaces it with the URL plus the parameter names.
     */
    public String requestDetails = "blank";

    /**
     * Precondition: getInstance() must have run at least once, because only it creates the static
     * sessionCache that onResponse() writes to; this constructor sets only the Context and the
     * shared queue.
     */
    public LoginManager(Context context) {
        // get context
        this.context = context;

        // initialize request queue
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Lazy singleton: the first call creates both the instance and the static PrefsManager from
     * its Context; every later call ignores its argument and returns the same object.
     */
    public static LoginManager getInstance(Context context) {

        // check if Instance already initialized
        if (instance == null) {
            // Now Instantiate it
            instance = new LoginManager(context);

            // Session Cache
            sessionCache = new PrefsManager(context);
        }

        // Return Object Instance
        return instance;
    }

    /**
     * The status mapping runs only when both error.networkResponse and its data are present.
     * Otherwise the generic internal-error message reaches the callback.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Any exception thrown while choosing the message, including one raised by the callback,
        // falls to the catch, which sends the generic internal-error message instead.
        try {
            // get the status code
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // status code
                int statusCode = error.networkResponse.statusCode;

                // set proper status message and show it
                if (statusCode == 404) {
                    // Each status maps to one AppConstants message and the callback always gets
                    // "ERROR" as its status, so callers tell failures apart only by the message
                    // text; for example a 503 reply reports footerMaintenanceMessage.
                    callback.onResult("ERROR", AppConstants.notFoundMessage);
                } else if (statusCode == 500) {
                    callback.onResult("ERROR", AppConstants.genericErrorMessage);
                } else if (statusCode == 503) {
                    callback.onResult("ERROR", AppConstants.footerMaintenanceMessage);
                } else if (statusCode == 504) {
                    callback.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                } else {
                    // Any status not listed, such as 401 or 502, reports
                    // internalServerErrorMessage, the same text used when there is no HTTP
                    // response at all.
                    callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
                }

                // Logging here and elsewhere in this class happens only when
                // AppConstants.sessionActive is true.
                if (AppConstants.sessionActive) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // no HTTP response (timeout, no connection): the generic error message
                callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }

        } catch (Exception e) {
            // print stack trace
            e.printStackTrace();

            // show error message
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Runs after the try/catch, so each error is reported exactly once whichever message was
        // chosen; requestDetails carries the URL and parameter names from the last login() call,
        // not parameter values.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestDetails + " " + error.toString()));
    }

    /**
     * A literal "null", empty or "[]" body gives status "ELSE"; a JSON object is routed on its
     * statuscode field: SUCCESS and LOGINOTP store a session, FAILED passes the server message on,
     * anything else becomes "ERROR" with that message. Any JSON error, including a single missing
     * key, ends in the catch with status "ERROR".
     */
    @Override
    public void onResponse(String response) {
        // A null response makes the first equals() throw, so it lands in the catch and reports
        // "ERROR" rather than "ELSE".
        try {
            // Reset before parsing so notices from an earlier reply never leak into this one; the
            // same list object is later shared with AppStore.
            notices = new ArrayList<>();

            // check the response is not empty
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // wrap it inside JSONObject and get response
                JSONObject jsonObject = new JSONObject(response);
                // status code
                String statusCode = jsonObject.getString("statuscode");

                // message
                String msg = jsonObject.getString("status");

                // Both statuscode and status are required: getString throws JSONException when a
                // key is absent, which sends even a FAILED reply to the catch if status is
                // missing.
                if (statusCode.equals("SUCCESS")) {
                    // get all parameters from JsonObject
                    String balance = jsonObject.getString("balance");
                    // Android's org.json getString also accepts numbers, booleans and JSON null
                    // and returns their text, so a numeric balance arrives as a string such as
                    // "150.5" and a null field as "null"; every key read here must exist or the
                    // whole login fails.
                    String dmrbalance = jsonObject.getString("dmrbalance");
                    String lastlogin = jsonObject.getString("lastlogin");
                    String lastactivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showad = jsonObject.getString("showad");
                    String addunitid = jsonObject.getString("addunitid");
                    String enablemobile = jsonObject.getString("enablemobile");
                    String enabledth = jsonObject.getString("enabledth");
                    String enabledatacard = jsonObject.getString("enabledatacard");
                    String enablepostpaid = jsonObject.getString("enablepostpaid");
                    String enableelectricity = jsonObject.getString("enableelectricity");
                    String enablegas = jsonObject.getString("enablegas");
                    String enableinsurance = jsonObject.getString("enableinsurance");
                    String enablemoneytransferimps = jsonObject.getString("enablemoneytransferimps");
                    String enabledthconnection = jsonObject.getString("enabledthconnection");
                    String enablebusbooking = jsonObject.getString("enablebusbooking");
                    String enablepancardapplication = jsonObject.getString("enablepancardapplication");
                    String enablejiophonebooking = jsonObject.getString("enablejiophonebooking");
                    String enablelandline = jsonObject.getString("enablelandline");
                    String enablewaterbill = jsonObject.getString("enablewaterbill");
                    String firstname = jsonObject.getString("firstname");
                    String lastname = jsonObject.getString("lastname");
                    String outletname = jsonObject.getString("outletname");
                    String dob = jsonObject.getString("dob");
                    String role = jsonObject.getString("role");
                    String allowaddbalance = jsonObject.getString("allowaddbalance");
                    String allowreversebalance = jsonObject.getString("allowreversebalance");
                    String allowrequestpayment = jsonObject.getString("allowrequestpayment");
                    String allowupdatepaymentrequests = jsonObject.getString("allowupdatepaymentrequests");
                    // Read as text and compared with "false" further down; the SUCCESS branch
                    // stores a session and calls the callback only for that exact string.
                    String otpstatus = jsonObject.getString("otpstatus");
                    // The SUCCESS branch reads apiToken and passes it to createSession; the
                    // LOGINOTP branch reads none and stores "0" in that position.
                    String apiToken = jsonObject.getString("apiToken");
                    String showbackground = jsonObject.getString("showbackground");
                    String backgroundimagepath = jsonObject.getString("backgroundimagepath");
                    String enableclareimps = jsonObject.getString("enableclareimps");
                    String separatedmrbalance = jsonObject.getString("separatedmrbalance");
                    String iconpath = jsonObject.getString("iconpath");
                    String showcustomermobileinelectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enablemembers = jsonObject.getString("enablemembers");

                    // Identity and verification fields are read from the top level here; they are
                    // separate from the nested kyc values below, and both sets reach
                    // createSession.
                    String aadhaarnumber = jsonObject.getString("aadhaarnumber");
                    String pancard = jsonObject.getString("pancard");
                    String gstin = jsonObject.getString("gstin");
                    String isaadharverified = jsonObject.getString("isaadharverified");
                    String ispancardverified = jsonObject.getString("ispancardverified");
                    String isgstinverified = jsonObject.getString("isgstinverified");
                    String aadhaarfilepath = jsonObject.getString("aadhaarfilepath");
                    String pancardfilepath = jsonObject.getString("pancardfilepath");

                    String validateaadharandpan = jsonObject.getString("validateaadharandpan");

                    // Sales totals and target figures stay as the server's text; nothing is summed
                    // or parsed into numbers here.
                    String totalsuccess = jsonObject.getString("totalsuccess");
                    String totalfailed = jsonObject.getString("totalfailed");
                    String totalpending = jsonObject.getString("totalpending");
                    String totalrefund = jsonObject.getString("totalrefund");
                    String saletarget = jsonObject.getString("saletarget");
                    String totalsales = jsonObject.getString("totalsales");
                    String remainingtarget = jsonObject.getString("remainingtarget");
                    String downlinemasterdistpackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineretailerpackage = jsonObject.getString("downlineretailerpackage");

                    String enableTranservedMr = jsonObject.getString("enabletranservedmr");
                    String enableInstantPayDmr = jsonObject.getString("enableinstantpaydmr");

                    String utiusername = jsonObject.getString("utiusername");
                    String utipassword = jsonObject.getString("utipassword");
                    String pancardbookingopcode = jsonObject.getString("pancardbookingopcode");
                    String pancardbookingamount = jsonObject.getString("pancardbookingamount");
                    String jiophonebookingopcode = jsonObject.getString("jiophonebookingopcode");
                    String jiophonebookingamount = jsonObject.getString("jiophonebookingamount");

                    // Enable payment gateway functionality
                    String enableUpiNative = jsonObject.getString("enableupinative");
                    jsonObject.getString("enablepg");

                    // PG amount limits
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    // The payment gateway limits stay as text; no numeric check or comparison
                    // between minimum and maximum happens in this class.
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");

                    // AEPS
                    String enableAeps = jsonObject.getString("enableaeps");

                    // KYC Details
                    String enableKyc = jsonObject.getString("enablekyc");
                    // enablekyc, kycstatus and kycremark are required top-level keys, while the
                    // document fields below come from an optional nested kyc object.
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");

                    // These empty defaults are what createSession receives when the reply has no
                    // kyc key or sets it to JSON null.
                    String kycAadhaarNumber = "";
                    String kycPanCard = "";
                    String kycAadhaarFilePath = "";
                    String kycAadhaarFile2Path = "";
                    String kycPanCardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";

                    // Check kyc details available or not
                    if (jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                        // KYC object
                        JSONObject kyc_jsonobject = jsonObject.getJSONObject("kyc");

                        // get all parameters from Jsonobject
                        kycAadhaarNumber = kyc_jsonobject.getString("aadhaarnumber");
                        // Reached only when kyc is present and not JSON null; getString turns JSON
                        // null into "null", which is why the check compares text. Inside the
                        // object all seven keys are required, so a kyc object lacking one aborts
                        // the whole login.
                        kycPanCard = kyc_jsonobject.getString("pancard");
                        kycAadhaarFilePath = kyc_jsonobject.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = kyc_jsonobject.getString("aadhaarfile2path");
                        kycPanCardFilePath = kyc_jsonobject.getString("pancardfilepath");
                        kycProfilePicturePath = kyc_jsonobject.getString("profilepicturepath");
                        kycShopPicturePath = kyc_jsonobject.getString("shoppicturepath");
                    }

                    // notice jsonarray
                    JSONArray jsonArray_Notice = jsonObject.getJSONArray("notices");
                    // notices must be an array even when empty; each element must be an object
                    // with message and type, and an element missing either throws and abandons the
                    // login. An empty array gives an empty list.
                    for (int i = 0; i < jsonArray_Notice.length(); i++) {
                        // Notice object
                        JSONObject notice_jsonobject = jsonArray_Notice.getJSONObject(i);

                        // create Notice Instance
                        Vendor notice = new Vendor();

                        // get all parameters from Jsonobject
                        notice.setMessage(notice_jsonobject.getString("message"));
                        notice.setType(notice_jsonobject.getString("type"));

                        // add it to the arraylist
                        notices.add(notice);
                    }

                    // last recharge
                    String lastRechargeProviderName = "";
                    // Defaults used when lastrecharge is JSON null: empty texts, amount "0.0" and
                    // timestamp "null".
                    String lastRechargeNumber = "";
                    String lastRechargeAmount = "0.0";
                    String lastRechargeTimestamp = "null";
                    String lastRechargeStatus = "";
                    // lastrecharge must exist; getString yields "null" for JSON null, while for an
                    // object it yields the object's JSON text, so the branch below runs and
                    // re-reads it with getJSONObject.
                    String last_recharge = jsonObject.getString("lastrecharge");
                    if (!last_recharge.equals("null")) {
                        // getJSONObject throws when lastrecharge holds a plain value other than
                        // JSON null, which ends in the catch.
                        JSONObject lastrecharge_jsonobject = jsonObject.getJSONObject("lastrecharge");
                        lastRechargeProviderName = lastrecharge_jsonobject.getString("providername");
                        lastRechargeNumber = lastrecharge_jsonobject.getString("mn");
                        lastRechargeAmount = lastrecharge_jsonobject.getString("amt");
                        lastRechargeTimestamp = lastrecharge_jsonobject.getString("timestamp");
                        lastRechargeStatus = lastrecharge_jsonobject.getString("status");
                    }

                    // check OTP status
                    if (otpstatus.equals("false")) {
                        // set session and create user session
                        sessionCache.createSession(context,
                                action,
                                userId,
                                password,
                                balance,
                                lastlogin,
                                lastactivity,
                                email,
                                showad,
                                addunitid,
                                apiToken,
                                "hi",
                                firstname,
                                lastname,
                                enablemobile,
                                enablepostpaid,
                                enabledth,
                                enabledatacard,
                                enableelectricity,
                                enablegas,
                                enableinsurance,
                                enablelandline,
                                enablewaterbill,
                                outletname,
                                enablemoneytransferimps,
                                enabledthconnection,
                                enablebusbooking,
                                dob,
                                role,
                                lastRechargeProviderName,
                                lastRechargeNumber,
                                lastRechargeAmount,
                                lastRechargeTimestamp,
                                lastRechargeStatus,
                                allowaddbalance,
                                allowreversebalance,
                                allowrequestpayment,
                                allowupdatepaymentrequests,
                                showbackground,
                                backgroundimagepath,
                                enableclareimps,
                                separatedmrbalance,
                                dmrbalance,
                                iconpath,
                                showcustomermobileinelectricity,
                                enablemembers,
                                aadhaarnumber,
                                pancard,
                                gstin,
                                isaadharverified,
                                ispancardverified,
                                isgstinverified,
                                aadhaarfilepath,
                                pancardfilepath,
                                validateaadharandpan,
                                "",
                                totalsuccess,
                                totalfailed,
                                totalpending,
                                totalrefund,
                                downlinemasterdistpackage,
                                downlinedistributorpackage,
                                downlineretailerpackage,
                                enableTranservedMr,
                                enableInstantPayDmr,
                                enablepancardapplication,
                                enablejiophonebooking,
                                utiusername,
                                utipassword,
                                pancardbookingopcode,
                                pancardbookingamount,
                                jiophonebookingopcode,
                                jiophonebookingamount,
                                kycAadhaarNumber,
                                kycPanCard,
                                kycAadhaarFilePath,
                                kycAadhaarFile2Path,
                                kycPanCardFilePath,
                                kycProfilePicturePath,
                                kycShopPicturePath,
                                enableKyc,
                                kycStatus,
                                kycRemark,
                                saletarget,
                                totalsales,
                                remainingtarget,
                                pgMinAmt,
                                pgMaxAmt,
                                enableUpiNative,
                                enableAeps);
                        /*
                         *  Copy the notices into AppStore
                         *  and save them to the session cache.
                         */
                        AppStore.vendors = notices;
                        // Assigning the list, not a copy, makes AppStore.vendors and this class's
                        // notices field the same object until the next onResponse() swaps in a new
                        // list.
                        sessionCache.saveNotices(notices);

                        // The callback runs last so a caller reacting to SUCCESS already finds the
                        // session and notices stored; it receives the server's statuscode and
                        // status text unchanged.
                        callback.onResult(statusCode, msg);
                    }
                } else if (statusCode.equals("LOGINOTP")) {
                    // get all parameters from JsonObject
                    String balance = jsonObject.getString("balance");
                    // Same reads as the SUCCESS branch except apiToken, which this branch never
                    // reads, so a LOGINOTP reply without that key still parses.
                    String dmrbalance = jsonObject.getString("dmrbalance");
                    String lastlogin = jsonObject.getString("lastlogin");
                    String lastactivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showad = jsonObject.getString("showad");
                    String addunitid = jsonObject.getString("addunitid");
                    String enablemobile = jsonObject.getString("enablemobile");
                    String enabledth = jsonObject.getString("enabledth");
                    String enabledatacard = jsonObject.getString("enabledatacard");
                    String enablepostpaid = jsonObject.getString("enablepostpaid");
                    String enableelectricity = jsonObject.getString("enableelectricity");
                    String enablegas = jsonObject.getString("enablegas");
                    String enableinsurance = jsonObject.getString("enableinsurance");
                    String enablemoneytransferimps = jsonObject.getString("enablemoneytransferimps");
                    String enabledthconnection = jsonObject.getString("enabledthconnection");
                    String enablebusbooking = jsonObject.getString("enablebusbooking");
                    String enablepancardapplication = jsonObject.getString("enablepancardapplication");
                    String enablejiophonebooking = jsonObject.getString("enablejiophonebooking");
                    String enablelandline = jsonObject.getString("enablelandline");
                    String enablewaterbill = jsonObject.getString("enablewaterbill");
                    String firstname = jsonObject.getString("firstname");
                    String lastname = jsonObject.getString("lastname");
                    String outletname = jsonObject.getString("outletname");
                    String dob = jsonObject.getString("dob");
                    String role = jsonObject.getString("role");
                    String allowaddbalance = jsonObject.getString("allowaddbalance");
                    String allowreversebalance = jsonObject.getString("allowreversebalance");
                    String allowrequestpayment = jsonObject.getString("allowrequestpayment");
                    String allowupdatepaymentrequests = jsonObject.getString("allowupdatepaymentrequests");
                    // Here the session is stored only when otpstatus is exactly "true", the
                    // opposite test from the SUCCESS branch.
                    String otpstatus = jsonObject.getString("otpstatus");
                    String showbackground = jsonObject.getString("showbackground");
                    String backgroundimagepath = jsonObject.getString("backgroundimagepath");

                    String enableclareimps = jsonObject.getString("enableclareimps");
                    String separatedmrbalance = jsonObject.getString("separatedmrbalance");
                    String iconpath = jsonObject.getString("iconpath");
                    String showcustomermobileinelectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enablemembers = jsonObject.getString("enablemembers");

                    String aadhaarnumber = jsonObject.getString("aadhaarnumber");
                    String pancard = jsonObject.getString("pancard");
                    String gstin = jsonObject.getString("gstin");
                    String isaadharverified = jsonObject.getString("isaadharverified");
                    String ispancardverified = jsonObject.getString("ispancardverified");
                    String isgstinverified = jsonObject.getString("isgstinverified");
                    String aadhaarfilepath = jsonObject.getString("aadhaarfilepath");
                    String pancardfilepath = jsonObject.getString("pancardfilepath");

                    String validateaadharandpan = jsonObject.getString("validateaadharandpan");

                    String totalsuccess = jsonObject.getString("totalsuccess");
                    String totalfailed = jsonObject.getString("totalfailed");
                    String totalpending = jsonObject.getString("totalpending");
                    String totalrefund = jsonObject.getString("totalrefund");
                    String saletarget = jsonObject.getString("saletarget");
                    String totalsales = jsonObject.getString("totalsales");
                    String remainingtarget = jsonObject.getString("remainingtarget");
                    String downlinemasterdistpackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineretailerpackage = jsonObject.getString("downlineretailerpackage");

                    String enableTranservedMr = jsonObject.getString("enabletranservedmr");
                    String enableInstantPayDmr = jsonObject.getString("enableinstantpaydmr");

                    String utiusername = jsonObject.getString("utiusername");
                    String utipassword = jsonObject.getString("utipassword");
                    String pancardbookingopcode = jsonObject.getString("pancardbookingopcode");
                    String pancardbookingamount = jsonObject.getString("pancardbookingamount");
                    String jiophonebookingopcode = jsonObject.getString("jiophonebookingopcode");
                    String jiophonebookingamount = jsonObject.getString("jiophonebookingamount");

                    // Enable payment gateway functionality
                    String enableUpiNative = jsonObject.getString("enableupinative");
                    jsonObject.getString("enablepg");

                    // PG amount limits
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");

                    // AEPS
                    String enableAeps = jsonObject.getString("enableaeps");

                    // KYC Details
                    String enableKyc = jsonObject.getString("enablekyc");
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");

                    String kycAadhaarNumber = "";
                    String kycPanCard = "";
                    String kycAadhaarFilePath = "";
                    String kycAadhaarFile2Path = "";
                    String kycPanCardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";

                    // Check kyc details available or not
                    if (jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                        // KYC object
                        JSONObject kyc_jsonobject = jsonObject.getJSONObject("kyc");

                        // get all parameters from Jsonobject
                        kycAadhaarNumber = kyc_jsonobject.getString("aadhaarnumber");
                        // Same optional kyc handling as the SUCCESS branch: empty strings unless a
                        // non-null kyc object supplies all seven keys.
                        kycPanCard = kyc_jsonobject.getString("pancard");
                        kycAadhaarFilePath = kyc_jsonobject.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = kyc_jsonobject.getString("aadhaarfile2path");
                        kycPanCardFilePath = kyc_jsonobject.getString("pancardfilepath");
                        kycProfilePicturePath = kyc_jsonobject.getString("profilepicturepath");
                        kycShopPicturePath = kyc_jsonobject.getString("shoppicturepath");
                    }

                    // notice jsonarray
                    JSONArray jsonArray_Notice = jsonObject.getJSONArray("notices");
                    // Notices are parsed the same way here, so a stored LOGINOTP reply also
                    // replaces AppStore.vendors and the saved notices.
                    for (int i = 0; i < jsonArray_Notice.length(); i++) {
                        // Notice object
                        JSONObject notice_jsonobject = jsonArray_Notice.getJSONObject(i);

                        // create Notice Instance
                        Vendor notice = new Vendor();

                        // get all parameters from Jsonobject
                        notice.setMessage(notice_jsonobject.getString("message"));
                        notice.setType(notice_jsonobject.getString("type"));

                        // add it to the arraylist
                        notices.add(notice);
                    }

                    // last recharge
                    String lastRechargeProviderName = "";
                    String lastRechargeNumber = "";
                    String lastRechargeAmount = "0.0";
                    String lastRechargeTimestamp = "null";
                    String lastRechargeStatus = "";
                    String last_recharge = jsonObject.getString("lastrecharge");
                    if (!last_recharge.equals("null")) {
                        JSONObject lastrecharge_jsonobject = jsonObject.getJSONObject("lastrecharge");
                        lastRechargeProviderName = lastrecharge_jsonobject.getString("providername");
                        lastRechargeNumber = lastrecharge_jsonobject.getString("mn");
                        lastRechargeAmount = lastrecharge_jsonobject.getString("amt");
                        lastRechargeTimestamp = lastrecharge_jsonobject.getString("timestamp");
                        lastRechargeStatus = lastrecharge_jsonobject.getString("status");
                    }

                    // check OTP status
                    if (otpstatus.equals("true")) {
                        // set session and create user session
                        sessionCache.createSession(context,
                                AppConstants.logoutAction,
                                userId,
                                password,
                                balance,
                                lastlogin,
                                lastactivity,
                                email,
                                showad,
                                addunitid,
                                "0",
                                "hi",
                                firstname,
                                lastname,
                                enablemobile,
                                enablepostpaid,
                                enabledth,
                                enabledatacard,
                                enableelectricity,
                                enablegas,
                                enableinsurance,
                                enablelandline,
                                enablewaterbill,
                                outletname,
                                enablemoneytransferimps,
                                enabledthconnection,
                                enablebusbooking,
                                dob,
                                role,
                                lastRechargeProviderName,
                                lastRechargeNumber,
                                lastRechargeAmount,
                                lastRechargeTimestamp,
                                lastRechargeStatus,
                                allowaddbalance,
                                allowreversebalance,
                                allowrequestpayment,
                                allowupdatepaymentrequests,
                                showbackground,
                                backgroundimagepath,
                                enableclareimps,
                                separatedmrbalance,
                                dmrbalance,
                                iconpath,
                                showcustomermobileinelectricity, enablemembers,
                                aadhaarnumber,
                                pancard,
                                gstin,
                                isaadharverified,
                                ispancardverified,
                                isgstinverified,
                                aadhaarfilepath,
                                pancardfilepath,
                                validateaadharandpan,
                                "",
                                totalsuccess,
                                totalfailed,
                                totalpending,
                                totalrefund,
                                downlinemasterdistpackage,
                                downlinedistributorpackage,
                                downlineretailerpackage,
                                enableTranservedMr,
                                enableInstantPayDmr,
                                enablepancardapplication,
                                enablejiophonebooking,
                                utiusername,
                                utipassword,
                                pancardbookingopcode,
                                pancardbookingamount,
                                jiophonebookingopcode,
                                jiophonebookingamount,
                                kycAadhaarNumber,
                                kycPanCard,
                                kycAadhaarFilePath,
                                kycAadhaarFile2Path,
                                kycPanCardFilePath,
                                kycProfilePicturePath,
                                kycShopPicturePath,
                                enableKyc,
                                kycStatus,
                                kycRemark,
                                saletarget,
                                totalsales,
                                remainingtarget,
                                pgMinAmt,
                                pgMaxAmt,
                                enableUpiNative,
                                enableAeps);
                        /*
                         *  Copy the notices into AppStore
                         *  and save them to the session cache.
                         */
                        AppStore.vendors = notices;
                        sessionCache.saveNotices(notices);

                        // Reports "LOGINOTP" with the server message after a session has been
                        // written with AppConstants.logoutAction and apiToken "0" in place of the
                        // remember-me action and a real token.
                        callback.onResult(statusCode, msg);
                    }
                } else if (statusCode.equals("FAILED")) {
                    // A FAILED reply writes nothing to the session and keeps FAILED as the status,
                    // so callers can show msg as the server's rejection text.
                    callback.onResult(statusCode, msg);
                } else {
                    // Any other statuscode is reported as "ERROR" but still with the server's own
                    // status text, unlike the fixed messages of onErrorResponse().
                    callback.onResult("ERROR", msg);
                }
            } else {
                // Reached for a literal "null", empty or "[]" body; the status "ELSE" separates
                // this case from parse failures.
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            // Parse failures, missing keys and exceptions thrown by createSession or the callback
            // all end here with one fixed message.
            callback.onResult("ERROR", "Something wrong happening!!!");
            // the raw response carries the api token and passwords, so it is not reported
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestDetails));
            if (AppConstants.sessionActive) {
                Log.e(TAG, e.toString());
            }
        }
        // This final log runs after the reply is handled, whether parsing succeeded or not, and
        // only when sessionActive is true.
        if (AppConstants.sessionActive) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    /**
     * Starts a login request. Only one callback is kept, so calling again before the reply arrives
     * sends both replies to the newer callback. userId and password are not added to params; they
     * are only kept here and written into the session when a reply is stored.
     */
    public void login(ApiCallback callback, String userId, String password, boolean rememberMe, String url, Map<String, String> params) {
        // Adds the app version to the caller's own map, so the map passed in is changed and, if
        // reused later, already holds the key.
        params.put(AppConstants.versionKey, AppConstants.appVersionName);
        // Only parameter names are kept, never values; the text set here is replaced below with
        // the URL in front.
        requestDetails = params.keySet().toString();

        // onResponse() reads these fields when the reply arrives, so they must be set before the
        // request is queued.
        this.callback = callback;
        this.userId = userId;
        this.password = password;
        this.rememberMe = rememberMe;

        // action decides what createSession receives in the SUCCESS branch: "login" when rememberMe
        // is true, otherwise "logout".
        if (rememberMe) {
            action = "login";
        } else {
            // Resetting here matters because action outlives each call; without it a remember-me
            // login would leave "login" in place for a later login without remember-me.
            action = AppConstants.logoutAction;
        }

        // This instance is passed for both listener parameters, so its onResponse() and
        // onErrorResponse() handle the outcome.
        Request<String> stringRequest = new ApiRequest(url, params,
                this, this);
        // With sessionActive true the URL and the whole parameter map are written to the log.
        if (AppConstants.sessionActive) {
            Log.e(TAG, url.toString() + params.toString());
        }

        // Holds the URL followed by a bracketed list of the map's keys; this is the text both
        // Crashlytics reports attach.
        requestDetails = url.toString() + params.keySet().toString();

        // Volley waits 300000 ms (five minutes) for the first attempt and retries once; with a
        // backoff multiplier of 1.0 the timeout grows by its own size, so the retry waits 600000
        // ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        // Add request to the request queue
        requestQueue.add(stringRequest);
    }
}
