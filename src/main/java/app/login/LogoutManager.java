/*
 * Sends a logout request through the shared Volley queue and reduces the reply to one callback
 * result. logout() stores the callback and queues an ApiRequest whose success and error listeners
 * are this object, so onResponse() or onErrorResponse() later reports to that stored callback.
 * SUCCESS and FAILED replies are both reported with status "LOGOUT"; transport errors use the same
 * HTTP status messages as login and are sent to Crashlytics.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.constants.AppConstants;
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

import java.util.Map;

import org.json.JSONObject;

/**
 * Shared singleton like LoginManager; a second logout() before the first reply arrives sends both
 * replies to the newer callback.
 */
public class LogoutManager implements Response.Listener<String>, Response.ErrorListener {
    // variable declaration
    public static final String TAG = LogoutManager.class.getSimpleName();
    public static LogoutManager instance;
    public static PrefsManager sessionCache;
    public ApiCallback callback;
    public Context context;
    // Request queue
    public RequestQueue requestQueue;
    public String requestDetails = "blank";

    public LogoutManager(Context context) {
        // get context
        this.context = context;

        // initialize request queue
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * The first Context passed wins and creates the static PrefsManager; later calls return the
     * same object.
     */
    public static LogoutManager getInstance(Context context) {
        // check if Instance already initialized
        if (instance == null) {
            // Now Instantiate it
            instance = new LogoutManager(context);

            // Session Cache
            sessionCache = new PrefsManager(context);
        }

        // Return Object Instance
        return instance;
    }

    /**
     * Maps the HTTP status to its message; an error with no HTTP response reports the generic one.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // get the status code
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // status code
                int statusCode = error.networkResponse.statusCode;

                // set proper status message and show it
                if (statusCode == 404) {
                    callback.onResult("ERROR", AppConstants.notFoundMessage);
                } else if (statusCode == 500) {
                    callback.onResult("ERROR", AppConstants.genericErrorMessage);
                } else if (statusCode == 503) {
                    callback.onResult("ERROR", AppConstants.footerMaintenanceMessage);
                } else if (statusCode == 504) {
                    callback.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                } else {
                    // Unlisted statuses and an error with no HTTP data both report
                    // internalServerErrorMessage under "ERROR".
                    callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
                }

                if (AppConstants.sessionActive) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }

        } catch (Exception e) {
            // print stack trace
            e.printStackTrace();

            // show error message
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Reported once per error after the callback, labelled with the URL and parameter names
        // from the last logout().
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestDetails + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // check the response is not empty
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // wrap it inside JSONObject and get response
                JSONObject jsonObject = new JSONObject(response);
                // status code
                String statusCode = jsonObject.getString("statuscode");

                // message
                String msg = jsonObject.getString("status");

                // SUCCESS and FAILED both yield "LOGOUT", so the caller gets the same status
                // either way and can only tell them apart by msg.
                if (statusCode.equals("SUCCESS")) {
                    callback.onResult("LOGOUT", msg);
                } else if (statusCode.equals("FAILED")) {
                    callback.onResult("LOGOUT", msg);
                } else {
                    // Unknown statuscodes are passed through as the status, with a fixed message
                    // in place of the server's text.
                    callback.onResult(statusCode, "Server not Responding!");
                }
            } else {
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            // Missing statuscode or status keys, malformed JSON and a null response all end here
            // with one fixed message.
            callback.onResult("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestDetails + " " + response));
            if (AppConstants.sessionActive) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConstants.sessionActive) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    /**
     * Unlike login(), no version parameter is added and params is sent as given.
     */
    public void logout(ApiCallback callback, String url, Map<String, String> params) {
        this.callback = callback;

        Request<String> stringRequest = new ApiRequest(url, params,
                this, this);
        if (AppConstants.sessionActive) {
            Log.e(TAG, url.toString() + params.toString());
        }

        requestDetails = url.toString() + params.keySet().toString();

        // Same Volley policy as login: 300000 ms for the first attempt, then one retry at 600000
        // ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        // Add request to the request queue
        requestQueue.add(stringRequest);
    }
}
