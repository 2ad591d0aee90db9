/*
 * Fetches recharge plans over Volley, maps each entry of the reply's plans array to a RechargePlan
 * whose display title depends on its category, and publishes the list in PlanCache.plans.
 * getInstance hands out one shared loader; sendRequest stores the caller as listener, remembers
 * the request text in lastRequest and queues an ApiRequest that reports back to onResponse or
 * onErrorResponse on this object. Every outcome reaches the caller through ApiCallback.onResult as
 * a status word (SUCCESS, FAILED, ELSE or ERROR) plus a message, and failures are also recorded to
 * Crashlytics together with lastRequest.
 */
package app.recharge;

import android.content.Context;
import android.util.Log;

import callbacks.ApiCallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.constants.AppConstants;
import data.PlanCache;
import model.RechargePlan;
import network.ApiRequest;
import network.RequestQueueProvider;
import prefs.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlansLoader implements Response.Listener<String>,Response.ErrorListener {
    public RequestQueue requestQueue;
    /**
     * Overwritten by each sendRequest; both handlers report to whatever caller it holds when the
     * reply arrives.
     */
    public ApiCallback listener;
    /**
     * Set by the first getInstance call only; the Context passed to later calls is not used.
     */
    public static PlansLoader mInstance;
    public Context context;
    /**
     * Static and created only in getInstance, so it stays null when the loader is built with the
     * constructor directly.
     */
    public static PrefsManager cacheHelper;


    public static final String TAG = PlansLoader.class.getSimpleName();
    /**
     * Holds the last plan built in onResponse; plans is replaced by a new list at the start of
     * each onResponse, before any parsing.
     */
    public RechargePlan lastPlan;
    public List<RechargePlan> plans;
    /**
     * Text of the url and params from the latest sendRequest, starting as "blank"; it is what
     * identifies the request in each Crashlytics record.
     */
    public String lastRequest = "blank";

    /**
     * Takes its queue from RequestQueueProvider; it does not create cacheHelper, which only
     * getInstance does.
     */
    public PlansLoader(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Creates the loader and cacheHelper together on the first call, so cacheHelper is set
     * whenever the loader came from here.
     */
    public static PlansLoader getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PlansLoader(context);
            cacheHelper = new PrefsManager(context);
        }
        return mInstance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Errors without an HTTP response, such as a timeout or no connection, leave
            // networkResponse null and report internalServerErrorMessage.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Each of 404, 503, 500 and 504 gets its own message from AppConstants; any other
                // code, such as 400 or 502, falls to default and reports
                // internalServerErrorMessage.
                switch (error.networkResponse.statusCode) {
                    case 404:
                        listener.onResult("ERROR",AppConstants.notFoundMessage);
                        break;
                    case 503:
                        listener.onResult("ERROR",AppConstants.footerMaintenanceMessage);
                        break;
                    case 500:
                        listener.onResult("ERROR",AppConstants.genericErrorMessage);
                        break;
                    case 504:
                        listener.onResult("ERROR",AppConstants.gatewayTimeoutMessage);
                        break;
                    default:
                        listener.onResult("ERROR",AppConstants.internalServerErrorMessage);
                        break;
                }
                // The error detail is only logged while sessionActive is true; the caller sees
                // just the mapped message.
                if (AppConstants.sessionActive) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                listener.onResult("ERROR",AppConstants.internalServerErrorMessage);
            }
        } catch (Exception ex) {
            // Anything thrown while reporting is caught here and answered with the generic
            // internalServerErrorMessage.
            ex.printStackTrace();
            listener.onResult("ERROR",AppConstants.internalServerErrorMessage);

        }
        // Runs after the try on every path, so each failed request is recorded once with the
        // request text and the error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Reset before parsing, so a reply that fails part way never mixes entries with an
            // earlier load.
            plans = new ArrayList<>();
            // The bodies "null", "" and "[]" count as no data and report ELSE without touching
            // PlanCache.plans; a null body makes equals throw and ends in the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // A reply without Status gets the empty string, which fails the SUCCESS test below
                // and ends in the FAILED branch.
                String status = jsonObject.has("Status") ? jsonObject.getString("Status") : "";
                // The comparison is exact and case-sensitive, so "success" is treated as a
                // failure.
                if (status.equals("SUCCESS")) {
                    // Info is read as a string and parsed again as an object; a SUCCESS reply
                    // without Info throws here and reports ERROR, leaving PlanCache.plans as it
                    // was.
                    JSONObject jsonInfo = new JSONObject(jsonObject.getString("Info"));
                    // Without a plans key the list stays empty, yet the result is still published
                    // and reported as SUCCESS.
                    if (jsonInfo.has("plans")) {
                        JSONArray arrayPlans = new JSONArray(jsonInfo.getString("plans"));
                        for (int i = 0; i < arrayPlans.length(); i++) {
                            JSONObject jsonPlan = arrayPlans.getJSONObject(i);
                            // A missing category becomes the empty string, which matches no
                            // branch, so that entry is dropped from the list.
                            String type = jsonPlan.has("category") ? jsonPlan.getString("category") : "";
                            // Each known category gets its own display title; unknown categories are skipped
                            if (type.equals("combo")) {
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                // For {category "combo", amount "399", validity "56 days"} this
                                // builds RechargePlan("399", benefit, "56 days", "combo",
                                // "COMBO"); the raw category goes in the type slot and the title
                                // in the last, and absent fields become empty strings.
                                lastPlan = new RechargePlan(rs, desc, valid, type, "COMBO");
                                plans.add(lastPlan);
                            } else if (type.equals("data")) {
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "DATA");
                                plans.add(lastPlan);
                            } else if (type.equals("frc")) {
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "FRC");
                                plans.add(lastPlan);
                            }else if(type.equals("roaming")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "ROAMING");
                                plans.add(lastPlan);
                            }else if(type.equals("sms")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "SMS");
                                plans.add(lastPlan);
                            }else if(type.equals("talktime")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "TALKTIME");
                                plans.add(lastPlan);
                            }else if(type.equals("stv")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "STV");
                                plans.add(lastPlan);
                            }else if(type.equals("all rounder")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "ALL ROUNDER");
                                plans.add(lastPlan);
                            }else if(type.equals("unlimited")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "UNLIMITED");
                                plans.add(lastPlan);
                            }else if(type.equals("vas")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "VAS");
                                plans.add(lastPlan);
                            }else if(type.equals("2g/3g data")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "2G/3G DATA");
                                plans.add(lastPlan);
                            }else if(type.equals("isd")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "ISD");
                                plans.add(lastPlan);
                            }else if(type.equals("validity extension")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "VALIDITY EXTENSION");
                                plans.add(lastPlan);
                            }else if(type.equals("validity extension plans")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "VALIDITY EXTENSION PLANS");
                                plans.add(lastPlan);
                            }else if(type.equals("combo vouchers")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "COMBO VOUCHERS");
                                plans.add(lastPlan);
                            }else if(type.equals("data plans")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "DATA PLANS");
                                plans.add(lastPlan);
                            }else if(type.equals("SMS")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "SMS");
                                plans.add(lastPlan);
                            }else if(type.equals("Talktime")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "TALKTIME");
                                plans.add(lastPlan);
                            }   else if(type.equals("unlimited plans")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "UNLIMITED PLANS");
                                plans.add(lastPlan);
                            }else if(type.equals("roaming packs")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "ROAMING PACKS");
                                plans.add(lastPlan);
                            }else if(type.equals("3g/4g data")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "3G/4G DATA");
                                plans.add(lastPlan);
                            }else if(type.equals("frc/src")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "FRC/SRC");
                                plans.add(lastPlan);
                            }else if(type.equals("full talktime")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "FULL TALKTIME");
                                plans.add(lastPlan);
                            }else if(type.equals("international roaming")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "INTERNATIONAL ROAMING");
                                plans.add(lastPlan);
                            }else if(type.equals("isd pack")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "ISD PACK");
                                plans.add(lastPlan);
                            }else if(type.equals("smart recharge")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "SMART RECHARGE");
                                plans.add(lastPlan);
                            }else if(type.equals("Cricket Pack")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "Cricket Pack");
                                plans.add(lastPlan);
                            }else if(type.equals("JioPhone")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "JioPhone");
                                plans.add(lastPlan);
                            }else if(type.equals("JioPrime")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "JioPrime");
                                plans.add(lastPlan);
                            }else if(type.equals("Talktime")){
                                String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                                String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                                String valid = jsonPlan.has("validity") ? jsonPlan.getString("validity") : "";
                                lastPlan = new RechargePlan(rs, desc, valid, type, "Talktime");
                                plans.add(lastPlan);
                            }

                        }

                    }
                    // The published list keeps the order of the reply, with skipped categories
                    // left out.
                    PlanCache.plans = plans;
                    listener.onResult("SUCCESS","Load");
                } else {
                    // A status other than SUCCESS, including a missing one, publishes the
                    // still-empty list, so PlanCache.plans is cleared, and reports FAILED.
                    PlanCache.plans = plans;
                    listener.onResult("FAILED","Data not found!");
                }
            } else {
                // Sentinel bodies leave PlanCache.plans untouched and report ELSE.
                listener.onResult("ELSE","No Record Found!");
            }
        } catch (Exception ex) {
            // Reached on malformed JSON or a missing Info; the body is recorded with the request
            // text so the failing reply can be seen.
            listener.onResult("ERROR","Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + response));
            if (AppConstants.sessionActive) {
                Log.e(TAG, ex.toString());
            }
        }

        // Logged after the listener has been called, on every path.
        if (AppConstants.sessionActive) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    /**
     * Sets listener, so it must run before any reply arrives; params must be non-null because its
     * text is logged and stored.
     */
    public void sendRequest(ApiCallback caller, String url, Map<String, String> params) {
        listener = caller;
        Request<String> request = new ApiRequest(url, params, this, this);
        if (AppConstants.sessionActive) {
            Log.e(TAG, url.toString() + params.toString());
        }
        // Stored before the request is queued, so this request's error record carries its own text
        // unless another sendRequest runs first.
        lastRequest = url.toString() + params.toString();
        // 5-minute timeout, no retries
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0f));
        requestQueue.add(request);
    }

}
