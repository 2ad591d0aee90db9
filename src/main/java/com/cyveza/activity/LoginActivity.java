/*
 * Runs the login screen: it checks the username and password, sends them with device values stored
 * in prefs to LoginManager, and picks the next screen from the result. On a first run, when prefs
 * hold neither user details nor authentication, onCreate disables the buttons and loads remote
 * config. The config's completion handler copies values into prefs and, only when both prefs
 * checks then pass, re-enables the buttons and requests user details. In every other case onCreate
 * requests user details at once. The activity registers itself as the ApiCallback for both the
 * login and the settings requests, so every server answer ends in onResult.
 */
package com.cyveza.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyveza.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.constants.AppConstants;
import app.constants.LocalStore;
import app.constants.NetworkUtils;

import callbacks.ApiCallback;

import app.model.Helper;

import prefs.PrefsManager;

import app.login.LoginManager;
import requests.SettingsManager;

import shared.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * Also handles its own button clicks: onClick dispatches by view id to the forgot, register and
 * login actions.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ApiCallback {
    private Context context;
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate and passed to LoginManager and SettingsManager, so their
     * replies come back through onResult.
     */
    private ApiCallback responseListener;
    // LocalStore Class Object
    private LocalStore localStore;
    // PrefsManager Class Object
    private PrefsManager prefs;
    // Helper Class Object
    private Helper helper;
    private TextInputLayout usernameLayout, passwordLayout;
    private Button loginButton;
    private EditText usernameInput, passwordInput;
    // Coordinator Layout
    private CoordinatorLayout coordinatorLayout;
    // ProgressDialog Object
    private ProgressDialog progressDialog;
    private String addressKey = "address";
    private ImageView logoImage;
    private TextView logoText;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Mirrors the remember checkbox and is handed to LoginManager.login. It is false until the box
     * is checked.
     */
    private boolean rememberMe = false;
    /**
     * Static, so the time of the last back press is shared by every instance of this screen within
     * the process. Zero means no press has been recorded yet.
     */
    private static long lastBackPressTime = 0;

    /**
     * Slides the logo in from the left. A failure to load or start the animation is only logged to
     * Crashlytics, so onCreate carries on without it.
     */
    private void slideLogoIn() {
        try {
            Animation slideLogoIn = AnimationUtils.loadAnimation(this,
                    R.anim.slide_lefttime);
            logoImage.startAnimation(slideLogoIn);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Slides the logo text in from the right, with the same logging of failures as slideLogoIn.
     */
    private void slideLogoTextIn() {
        try {
            Animation slideLogoTextIn = AnimationUtils.loadAnimation(this,
                    R.anim.slide_righttime);
            logoText.startAnimation(slideLogoTextIn);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Fetches and activates remote config asynchronously. The listener is bound to this activity,
     * so it runs on the main thread and is removed when the activity stops.
     */
    private void fetchRemoteConfig() {
        try {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                // After a successful fetch, a key the server lacks reads as the
                                // default set in initRemoteConfig. plansOffersName defaults to an
                                // empty string.
                                prefs.setAdisOffersName(remoteConfig.getString(AppConstants.plansOffersName));

                                // The token and key defaults are their current prefs values, so
                                // when the server lacks those keys these calls write back the
                                // values already stored.
                                prefs.setAuthToken(remoteConfig.getString(AppConstants.authTokenKey));

                                prefs.setKey(remoteConfig.getString(AppConstants.keyKey));

                                prefs.setTalk2usName(remoteConfig.getString(AppConstants.talk2usName));

                                // This is the only place that re-enables the buttons disabled in
                                // onCreate.
                                if (prefs.isAuthenticated() && prefs.hasUserDetails()) {
                                    // Restores the normal login text. Without this, the button
                                    // would keep the fetching or retry text set earlier.
                                    loginButton.setText(getResources().getString(R.string.btn_login));
                                    loginButton.setClickable(true);
                                    findViewById(R.id.btn_forgot).setClickable(true);
                                    findViewById(R.id.btn_reg).setClickable(true);
                                    // With config stored, the settings request follows, and its
                                    // reply arrives in onResult.
                                    requestUserDetails();
                                } else {
                                    // The retry text, together with the disabled buttons, stays
                                    // until onRestart sees that text and starts a new fetch.
                                    loginButton.setText(getResources().getString(R.string.something_try));
                                    loginButton.setClickable(false);
                                    findViewById(R.id.btn_forgot).setClickable(false);
                                    findViewById(R.id.btn_reg).setClickable(false);
                                }
                            } else {
                                // a failed fetch is tried again in onRestart
                                loginButton.setText(getResources().getString(R.string.something_try));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Hide Progress
    private void hideProgress() {
        // Dismisses only a showing dialog, so onResult can call it after a settings reply, when no
        // dialog was shown.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Sets the fetch interval and defaults, then fetches only when a network is available. Without
     * one, it shows a toast and sets the retry text that onRestart checks.
     */
    private void initRemoteConfig() {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();

            // With a 3600-second minimum interval, a fetch within an hour of the last successful
            // one is served from the local cache rather than the server.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build();

            remoteConfig.setConfigSettingsAsync(configSettings);

            HashMap<String, Object> defaultValues = new HashMap<>();
            defaultValues.put(AppConstants.plansOffersName, "");
            // Using the current prefs values as defaults keeps an already stored token and key
            // when the server sends neither.
            defaultValues.put(AppConstants.authTokenKey, prefs.getAuthToken());
            defaultValues.put(AppConstants.keyKey, prefs.getKey());

            remoteConfig.setDefaultsAsync(defaultValues);
            // check if the internet connection is available
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                fetchRemoteConfig();
            }
            // No internet available. Show network error message
            else {
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.network_conn), Toast.LENGTH_LONG).show();
                // Only the text changes here. The clickable state set earlier by the caller is
                // left as it is.
                loginButton.setText(getResources().getString(R.string.something_try));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Focus on the EditText and Show Keyboard
    private void focusAndShowKeyboard(View v) {
        // The keyboard mode changes only when the view actually takes focus. It replaces the
        // always-hidden mode set in onCreate.
        if (v.requestFocus())
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    // Show Progress
    private void showProgress() {
        // The guard stops a second show call while a request is already waiting.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    // Login User.
    private void loginUser() {
        // Sends the trimmed username and password both as arguments and inside the params map,
        // along with the ip, location and registration id read from prefs. The dialog cannot be
        // cancelled, so it stays up until onResult hides it.
        try {
            Map<String, String> params;
            // checking for internet connectivity
            if (NetworkUtils.Companion.isNetworkAvailable(getApplicationContext())) {
                // show progress
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                params = new HashMap<String, String>();
                params.put(AppConstants.userIdKey,
                        usernameInput.getText().toString().trim());
                params.put(AppConstants.passwordKey,
                        passwordInput.getText().toString().trim());
                params.put(AppConstants.ipKey, prefs.getIp());
                params.put(AppConstants.locationKey, prefs.getLocation());
                params.put(AppConstants.registrationIdKey, prefs.getRegistrationId());
                params.put(AppConstants.formatKey,
                        AppConstants.jsonKey);

                // The username passed here is the trimmed input alone, while onClick stored the
                // input plus the prefs suffix just before this call.
                LoginManager.getInstance(getApplicationContext())
                        .login(responseListener, usernameInput.getText().toString().trim(), passwordInput.getText().toString().trim(), rememberMe, AppConstants.loginUrl, params);
            }
            // No internet available. Show network error message
            else {
                // With no network, no request is sent and no dialog was shown, so there is nothing
                // to hide afterwards.
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    // Request User Details
    private void requestUserDetails() {
        // Requests settings with only the format parameter and shows no progress dialog. Whatever
        // result string SettingsManager reports goes through the same onResult branches as a login
        // reply.
        try {
            Map<String, String> params;
            // checking for internet connectivity
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                params = new HashMap<String, String>();
                params.put(AppConstants.formatKey,
                        AppConstants.jsonKey);
                SettingsManager.getInstance(context).fetch(responseListener, AppConstants.settingsUrl, params);
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Checks the trimmed length: 0 characters gives the empty error, and 1 to 9 give the too-short
     * error, so at least 10 are needed. For example, a 9-digit entry fails and a 10-digit entry
     * passes.
     */
    private boolean validateUsername() {
        try {
            // Mobile Number is empty
            if (usernameInput.getText().toString().trim().length() < 1) {
                usernameLayout.setError(getString(R.string.err_msg_name));
                focusAndShowKeyboard(usernameInput);
                return false;
            }
            // Mobile Number is too short
            else if (usernameInput.getText().toString().trim().length() <= 9) {
                usernameLayout.setError(getString(R.string.err_v_msg_name));
                focusAndShowKeyboard(usernameInput);
                return false;
            }
            // Hiding the error only after a pass keeps the message on screen until the input
            // becomes valid.
            usernameLayout.setErrorEnabled(false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // Any exception counts as invalid input, so the login is not sent.
            return false;
        }
        return true;
    }

    // Validating Password
    private boolean validatePassword() {
        // Requires only at least one character that is left after trimming. No length or content
        // rule is applied here.
        try {
            // Checking for the length of the password
            if (passwordInput.getText().toString().trim().length() < 1) {
                passwordLayout.setError(getString(R.string.err_msg_password));
                focusAndShowKeyboard(passwordInput);
                return false;
            } else {
                passwordLayout.setErrorEnabled(false);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Exits only when the previous press came less than 2000 ms ago. For example, presses at
        // 10000 and 11500 exit, since 10000 + 2000 > 11500. A press at 12500 after one at 10000
        // only shows the snackbar.
        if (lastBackPressTime + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            Snackbar
                    .make(coordinatorLayout, getString(R.string.exit), Snackbar.LENGTH_LONG)
                    .show();
        // Updated after every press, so each press that shows the snackbar starts a new two-second
        // window.
        lastBackPressTime = System.currentTimeMillis();
    }

    // Button on click event.
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_forgot:
                    // The forgot and register screens open on top of this one, which stays in the
                    // back stack.
                    startActivity(new Intent(this, ForgotActivity.class));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;

                case R.id.btn_reg:
                    startActivity(new Intent(this, RegisterActivity.class));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;

                case R.id.btn_login: {
                    // check the validation of email_mobile & password
                    if (validateUsername() && validatePassword()) {
                        // Saves the suffixed username before the request is sent, so prefs hold it
                        // even if the login then fails.
                        prefs.setUsername(usernameInput.getText()
                                .toString()
                                .trim()
                                + (prefs
                                .getUsernameSuffix()));
                        loginUser();
                    }
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden on start. focusAndShowKeyboard switches it to visible after a
        // validation error.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_login);

        // Stored as a field because the anonymous listeners and the dialogs below need the
        // activity itself, not the application context.
        context = this;
        // ApiCallback Object
        responseListener = this;
        // null assigning to static one key variables
        AppConstants.oneKey = null;
        // enabling dmr
        AppConstants.flagDmrEnabled = true;
        // initializing the PrefsManager object
        prefs = new PrefsManager(getApplicationContext());
        // initializing the LocalStore object
        localStore = new LocalStore(getApplicationContext());
        // A logout session is written to prefs each time this screen is created, before any login
        // is tried.
        prefs.saveSession(AppConstants.logoutAction, AppConstants.zeroPadding, AppConstants.zeroPadding);
        // initializing the helper object
        AppState.helper = helper = new Helper();
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the user cannot dismiss it while a login is pending. Only
        // hideProgress closes it.
        progressDialog.setCancelable(false);
        // Coordinator Layout
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator2);
        // inputs Layout
        usernameLayout = (TextInputLayout) findViewById(R.id.input_layout_name);
        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
        // inputs
        usernameInput = (EditText) findViewById(R.id.input_username);
        passwordInput = (EditText) findViewById(R.id.input_password);
        // button
        loginButton = (Button) findViewById(R.id.btn_login);
        logoImage = (ImageView) findViewById(R.id.logo);
        logoText = (TextView) findViewById(R.id.logo_text);
        // Login button Click Event
        findViewById(R.id.btn_login).setOnClickListener(this);
        // Forgot button Click Event
        findViewById(R.id.btn_forgot).setOnClickListener(this);
        // Register button Click Event
        findViewById(R.id.btn_reg).setOnClickListener(this);

        CheckBox rememberCheckBox = (CheckBox) findViewById(R.id.remember);
        // Keeps rememberMe equal to the box's state. It is read only when loginUser calls
        // LoginManager.
        rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rememberMe = true;
                } else {
                    rememberMe = false;
                }
            }
        });

        try {
            // First-run path: the buttons are disabled and show the fetching text until the remote
            // config handler decides their state.
            if (!prefs.hasUserDetails() && !prefs.isAuthenticated()) {
                loginButton.setText(getResources().getString(R.string.fetching));
                loginButton.setClickable(false);
                findViewById(R.id.btn_forgot).setClickable(false);
                findViewById(R.id.btn_reg).setClickable(false);
                initRemoteConfig();
            } else {
                // With either prefs flag set, settings are requested at once and remote config is
                // not loaded on this start.
                requestUserDetails();
            }

            // The messaging token is only logged, and only while AppConstants.sessionActive is
            // true. It is not stored here.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        if (AppConstants.sessionActive) {
                            Log.w("TOKEN Failed", task.getException());
                        }
                        return;
                    }

                    // Get the messaging token
                    String token = task.getResult();

                    // Log
                    if (AppConstants.sessionActive) {
                        Log.e("TOKEN", token);
                    }
                }
            });

            // The installation id is logged under the same flag, but it is stored in prefs
            // whenever the task succeeds.
            FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        if (AppConstants.sessionActive) {
                            Log.w("ID Failed", task.getException());
                        }
                        return;
                    }

                    // Get ID
                    String id = task.getResult();

                    // Log and store
                    if (AppConstants.sessionActive) {
                        Log.e("ID", id);
                    }
                    prefs.setInstallationId(id);
                }
            });

            // Both animations start last, after the requests are under way, and any failure in
            // them is logged on its own.
            slideLogoIn();
            slideLogoTextIn();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back on this screen after a first start whose remote config fetch failed or found no
        // network: fetch it again.
        if (loginButton.getText().toString().equals(getString(R.string.something_try))) {
            initRemoteConfig();
        }
    }

    // To Override Base ApiCallback
    @Override
    public void onResult(String result, String message) {
        // Hides the dialog first for every result, then matches the result string
        // case-sensitively. A null result throws inside the try and is only logged.
        try {
            hideProgress();
            if (result.equals("SUCCESS")) {
                // Profile and KYC flags are compared with the text "true". If either differs, the
                // user goes straight to CustomMain.
                if (prefs.getProfileComplete().equals("true") && prefs.getKycComplete().equals("true")) {
                    if (prefs.getVerificationFlag().equals("true")) {
                        // A verified user reaches CustomMain only when the stored Aadhaar and PAN
                        // numbers are both non-empty. Otherwise ProfileActivity opens with the PAN
                        // card extra set to true.
                        if (!(prefs.getAadhaarNumber().equals("")) && prefs.getAadhaarNumber().length() >= 1 && prefs.getPanNumber().length() >= 1 && !prefs.getPanNumber().equals("")) {
                            startActivity(new Intent(this, CustomMain.class));
                            // finish removes the login screen, so back from the next screen does
                            // not return here.
                            finish();
                        } else {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra(AppConstants.panCardKey, true);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    } else {
                        // For an unverified user, ProfileActivity opens only when both stored
                        // numbers are empty. If either holds any text, CustomMain opens.
                        if (prefs.getAadhaarNumber().equals("") && prefs.getAadhaarNumber().length() < 1 && prefs.getPanNumber().length() < 1 && prefs.getPanNumber().equals("")) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra(AppConstants.panCardKey, true);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else {
                            startActivity(new Intent(this, CustomMain.class));
                            finish();
                        }
                    }
                } else {
                    startActivity(new Intent(this, CustomMain.class));
                    finish();
                }
            } else if (result.equals("LOGINOTP")) {
                // LOGINOTP hands over to OTPActivity and closes this screen.
                startActivity(new Intent(this, OTPActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_right,
                        R.anim.abc_anim);
            } else if (result.equals("FAILED")) {
                // FAILED shows the server's message in an error alert, and ERROR shows it in a
                // warning alert. In both cases the user stays here to try again.
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
            } else if (result.equals("ERROR")) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
            } else {
                // Any other result string shows the generic server text instead of the message
                // passed in.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
