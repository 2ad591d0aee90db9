/*
 * Sends a request through Volley and passes the reply body to the caller unparsed, with no list
 * building or caching. sendRequest wraps the shared onResponse and onErrorResponse in lambdas
 * bound to the calling ApiCallback. A usable body becomes an INFO result carrying the whole body,
 * a sentinel body becomes ELSE, and HTTP or network failures become ERROR with a status-specific
 * message and a Crashlytics record.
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
import network.ApiRequest;
import network.RequestQueueProvider;
import prefs.PrefsManager;

import java.util.Map;

public class RawResponseLoader implements Response.Listener<String>,Response.ErrorListener {
    public RequestQueue requestQueue;
    public ApiCallback listener;
    /**
     * Filled on the first getInstance call; later calls reuse it and ignore their Context.
     */
    public static RawResponseLoader mInstance;
    public Context context;
    /**
     * Only getInstance creates it, so it stays null for loaders built with the constructor
     * directly.
     */
    public static PrefsManager cacheHelper;


    public static final String TAG = RawResponseLoader.class.getSimpleName();
    /**
     * Unlike listener, this is not bound per request, so an error record shows the latest
     * sendRequest's text.
     */
    public String lastRequest = "blank";

    public RawResponseLoader(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static RawResponseLoader getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RawResponseLoader(context);
            cacheHelper = new PrefsManager(context);
        }
        return mInstance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Status codes 404, 503, 500 and 504 get their own messages; others with a body, and
            // failures without an HTTP response, report internalServerErrorMessage.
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
        // Runs on every error path, including after the catch.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Non-empty responses are handed to the caller unparsed
            if(!response.equals("null") && !response.equals("") && !response.equals("[]")){
                // Reported as INFO rather than SUCCESS, with the body itself as the message, so
                // the caller does its own parsing.
                listener.onResult("INFO",response);
            } else {
                // No Crashlytics record is made for sentinel bodies, only for thrown exceptions.
                listener.onResult("ELSE","Something wrong happening!!");
            }
        } catch (Exception ex) {
            // A null body makes equals throw and ends here, reporting ERROR and recording the
            // request text with the body.
            listener.onResult("ERROR","Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception( lastRequest + " " + response));
            if (AppConstants.sessionActive) {
                Log.e(TAG, ex.toString());
            }
        }

        if (AppConstants.sessionActive) {
            Log.e(TAG, "Response  :: " + response);
        }
    }



    public void sendRequest(ApiCallback caller, String url, Map<String, String> params) {
        // The lambdas capture caller and write it back into listener just before delegating, so
        // the shared handlers report to the right caller even if later calls replaced the field.
        listener = caller;
        // The shared loader hands each reply to the caller that sent its request.
        Request<String> request = new ApiRequest(url, params, response -> { listener = caller; onResponse(response); },
                error -> { listener = caller; onErrorResponse(error); });
        if (AppConstants.sessionActive) {
            Log.e(TAG, url.toString() + params.toString());
        }
        lastRequest = url.toString() + params.toString();
        // 5-minute timeout, no retries
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0f));
        // Queued last, after the timeout policy is set, so the request runs with that policy.
        requestQueue.add(request);
    }

}
