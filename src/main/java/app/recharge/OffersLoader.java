/*
 * Fetches recharge offers over Volley, turns the JSON reply into RechargePlan objects and
 * publishes them in PlanCache.plans, reporting each outcome to an ApiCallback as a status word
 * plus a message. A caller takes the shared loader from getInstance and calls sendRequest, which
 * stores the caller in listener, records the request text in lastRequest and queues an ApiRequest
 * whose success and error handler is this object. Volley later calls onResponse or
 * onErrorResponse, and both report through the listener field as it stands when the reply arrives.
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

public class OffersLoader implements Response.Listener<String>,Response.ErrorListener {
    public RequestQueue requestQueue;
    public ApiCallback listener;
    /**
     * Filled by the first getInstance call; later calls return the same loader and ignore the
     * Context they pass.
     */
    public static OffersLoader mInstance;
    public Context context;
    /**
     * Created only inside getInstance, so a loader built with the public constructor alone leaves
     * it null.
     */
    public static PrefsManager cacheHelper;


    public static final String TAG = OffersLoader.class.getSimpleName();
    public RechargePlan lastOffer;
    public List<RechargePlan> offers;
    /**
     * Holds the url and params text of the latest sendRequest, stays "blank" until then, and is
     * attached to every Crashlytics record.
     */
    public String lastRequest = "blank";

    public OffersLoader(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static OffersLoader getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OffersLoader(context);
            cacheHelper = new PrefsManager(context);
        }
        return mInstance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // A failure with no HTTP response, or one with no body data, takes the else branch; a
            // 502 with a body falls to default, and both report internalServerErrorMessage.
            if (error.networkResponse != null && error.networkResponse.data != null) {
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
                if (AppConstants.sessionActive) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                listener.onResult("ERROR",AppConstants.internalServerErrorMessage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onResult("ERROR",AppConstants.internalServerErrorMessage);

        }
        // Runs after every error path, including the catch, so each failure is recorded.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            offers = new ArrayList<>();
            // The three sentinel bodies report ELSE; a null body makes equals throw and ends in
            // the catch with ERROR.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.has("Status") ? jsonObject.getString("Status") : "";

                // Data is parsed before Status is checked, so a reply without Data throws and
                // reports ERROR whatever its status.
                JSONObject jResults = new JSONObject(jsonObject.getString("Data"));
                String id = jResults.has("Id") ? jResults.getString("Id") : "";
                String opName = jResults.has("OpName") ? jResults.getString("OpName") : "";

               if(status.equals("SUCCESS"))
                {
                    if(jsonObject.has("Info")){
                        JSONArray jArray = new JSONArray(jsonObject.getString("Info"));
                        for(int i=0;i<jArray.length();i++) {
                            JSONObject jsonPlan = jArray.getJSONObject(i);
                            String rs = jsonPlan.has("amount") ? jsonPlan.getString("amount") : "";
                            String desc = jsonPlan.has("benefit") ? jsonPlan.getString("benefit") : "";
                            String valid = "";
                            String type = "";
                            // Validity and type stay empty; the title joins OpName and Id, so
                            // OpName "X" with Id "7" gives "X ( 7 ) ".
                            lastOffer = new RechargePlan(rs, desc, valid, type, opName + " ( " + id + " ) ");
                            offers.add(lastOffer);
                        }
                    }
                }
                // Published and reported as loaded even when the status is not SUCCESS
                PlanCache.plans = offers;
                listener.onResult("SUCCESS","Load");
            } else {
                listener.onResult("ELSE","No Record Found!");
            }
        } catch (Exception ex) {
            // A parse failure skips the PlanCache assignment, so the previously published list
            // stays in place.
            listener.onResult("ERROR","Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + response));
            if (AppConstants.sessionActive) {
                Log.e(TAG, ex.toString());
            }
        }

        if (AppConstants.sessionActive) {
            Log.e(TAG, "Response  :: " + response);
        }
    }


    /**
     * Sets listener, so it has to run before any reply arrives; params must be non-null because
     * its text is logged and stored.
     */
    public void sendRequest(ApiCallback caller, String url, Map<String, String> params) {
        listener = caller;
        Request<String> request = new ApiRequest(url, params, this, this);
        if (AppConstants.sessionActive) {
            Log.e(TAG, url.toString() + params.toString());
        }
        lastRequest = url.toString() + params.toString();
        // 10-second timeout, no retries
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0f));
        requestQueue.add(request);
    }


}
