/*
 * Runs the prepaid mobile recharge screen: the user enters a number and an amount, confirms them
 * in a dialog, and a recharge request is sent; the result and the refreshed wallet balance are
 * then shown. Typing a ten-digit number starts an operator lookup. Its OPCODE result reaches
 * onResult, which calls selectOperator, which then calls loadOperators to decide which plan
 * buttons appear. Each network request this screen sends gets this activity as its listener, and
 * both onResult and onRechargeResponse close the progress dialog that the senders opened. Fields
 * such as operatorCode, planOperator, planCircle and rofferCode are shared state: the selection
 * methods write them, and the click handlers and request builders read them.
 */
package com.cyveza.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyveza.R;
import com.cyveza.plan.activity.PlanActivity;
import com.geniusforapp.fancydialog.FancyAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import plans.OperatorInfo;

import app.mplan.MplanHelper;

import app.constants.AppConstants;
import app.constants.LocalStore;
import app.constants.NetworkUtils;
import app.constants.ResponseMessages;
import app.model.RechargeResponse;
import app.login.OperatorApi;
import app.login.RechargeApi;
import app.recharge.CareNumberRequest;
import app.recharge.CheckRequest;
import app.recharge.RawResponseLoader;
import app.util.AppStore;
import app.util.ImageLoader;

import prefs.PrefsManager;

import listeners.AmountListener;
import callbacks.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity implements the click, amount, API-result and plan-helper callbacks itself, so no
 * separate listener objects exist. The public fields hold the screen's mutable state between those
 * callbacks.
 */
public class PrepaidActivity extends AppCompatActivity implements View.OnClickListener, AmountListener, ApiCallback, MplanHelper {

    /**
     * Written to the Crashlytics log before each recorded exception, sometimes with a suffix that
     * names the handler that failed.
     */
    public static final String TAG = PrepaidActivity.class.getSimpleName();
    public PrefsManager session;
    public LocalStore localStore;
    public ProgressDialog progressDialog;
    /**
     * This default applies only when the launching intent has no extras. Otherwise it is replaced
     * by the extra, which is null if that key is absent.
     */
    public String transactionType = "Recharge";
    public Context context;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;

    public TextView marqueeText, balanceText, dmrBalanceText;
    public TextView operatorNameText, operatorCircleText, numberError, amountError;
    public ImageView operatorIcon;
    public EditText numberInput, amountInput;
    public Button rechargeButton;

    public TextView customerNameText, accountBalanceText, numberStatusText;

    /**
     * Rebuilt from the JSON text stored in the session each time loadOperators runs. It stays
     * empty when that text is one character or shorter.
     */
    public List<OperatorInfo> operators;
    /**
     * operatorCode is the code a recharge is sent with, and validateOperator rejects it when it is
     * null or empty. selectOperator replaces the name, code and icon URL when a lookup picks a
     * different operator.
     */
    public String operatorName = "", operatorCode = "", operatorIconUrl = "", serviceType = "MOBILE";
    /**
     * planOperator and planCircle come from the "operator" and "code" fields of the matching plan
     * entry. browsePlanCode and rofferCode control the two plan buttons, and rofferCode is also
     * sent as the operator code for the info and care requests. initialOperatorCode keeps the
     * operator the screen was opened with, so change_op can return to it.
     */
    public String planOperator = "", planCircle = "", browsePlanCode = "", rofferCode = "", initialOperatorCode = "";
    /**
     * All three references are set to this activity in onCreate and are handed to the request
     * helpers as their listener.
     */
    public ApiCallback lookupCallback;
    public AmountListener amountListener;
    public MplanHelper planHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard starts hidden. The last step of onCreate asks for it again through
        // focusAndShowKeyboard.
        getWindow().setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        context = PrepaidActivity.this;
        lookupCallback = this;
        amountListener = this;
        planHelper = this;
        // Static reference to this activity that other code can reach. onDestroy clears it only if
        // it still points here.
        AppConstants.mplanHelper = this;
        session = new PrefsManager(context);
        localStore = new LocalStore(this);
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user, so it stays up until hideProgress runs in a
        // response callback.
        progressDialog.setCancelable(false);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Each cast gives null when its key is absent from the extras.
                transactionType = (String) bundle.get(AppConstants.typeKey);
                operatorCode = (String) bundle.get(AppConstants.opCodeKey);
                operatorIconUrl = (String) bundle.get(AppConstants.opIconKey);
                operatorName = (String) bundle.get(AppConstants.opNameKey);
                initialOperatorCode = operatorCode;
                // This call must come after setContentView, because loadOperators changes the plan
                // buttons' visibility through findViewById.
                loadOperators(initialOperatorCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title comes from a constant, not from transactionType.
        toolbar.setTitle(AppConstants.prepaidType);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        marqueeText = (TextView) findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        // The stored text may contain HTML markup. A single-line TextView only scrolls as a
        // marquee while it is selected, which is why setSelected(true) follows.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSelected(true);

        balanceText = (TextView) findViewById(R.id.balance);
        dmrBalanceText = (TextView) findViewById(R.id.dmr_bal);

        // The session stores this flag as the string "true". A stored balance of "150" is shown as
        // the prefix, the rupee sign, and "150.0", because the value goes through Double.
        if (session.getDmrStatus().equals("true")) {
            balanceText.setText(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + Double.valueOf(session.getWalletBalance()).toString());
            dmrBalanceText.setText(AppConstants.dmrWalletPrefix + AppConstants.rupeePrefix + Double.valueOf(session.getDmrBalance()).toString());
            dmrBalanceText.setVisibility(View.VISIBLE);
        } else {
            dmrBalanceText.setVisibility(View.GONE);
            balanceText.setText(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + Double.valueOf(session.getWalletBalance()).toString());
        }

        operatorIcon = (ImageView) findViewById(R.id.icon);
        // The icon is loaded from the URL passed in the extras, which selectOperator may later
        // replace.
        ImageLoader.displayImage(operatorIcon, operatorIconUrl, null);

        operatorNameText = (TextView) findViewById(R.id.input_op);
        operatorNameText.setText(operatorName);
        operatorCircleText = (TextView) findViewById(R.id.input_op_circle);

        numberInput = (EditText) findViewById(R.id.input_prepaidnumber);
        numberError = (TextView) findViewById(R.id.errorprepaidNumber);

        amountInput = (EditText) findViewById(R.id.input_amount);
        amountError = (TextView) findViewById(R.id.errorinputAmount);

        rechargeButton = (Button) findViewById(R.id.recharge);
        // Every tappable control goes to onClick, which tells them apart by view id.
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_account).setOnClickListener(this);
        findViewById(R.id.mdi_browseplan).setOnClickListener(this);
        findViewById(R.id.mdi_roffer).setOnClickListener(this);
        findViewById(R.id.mdi_check).setOnClickListener(this);
        findViewById(R.id.mdi_info).setOnClickListener(this);
        findViewById(R.id.mdi_carenumber).setOnClickListener(this);
        findViewById(R.id.change_op).setOnClickListener(this);
        // The change-operator control stays hidden until an OPCODE lookup result shows it.
        findViewById(R.id.change_op).setVisibility(View.GONE);

        // One watcher class serves both fields and decides what to do from the id of the view it
        // watches.
        numberInput.addTextChangedListener(new InputWatcher(numberInput));
        amountInput.addTextChangedListener(new InputWatcher(amountInput));

        customerNameText = (TextView) findViewById(R.id.CustomerName);
        accountBalanceText = (TextView) findViewById(R.id.AccountBalance);
        numberStatusText = (TextView) findViewById(R.id.NumberStatus);

        // The screen opens with focus and the keyboard on the number field.
        focusAndShowKeyboard(numberInput);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static plan-dialog helper must not keep this activity once it is gone.
        if (AppConstants.mplanHelper == this) {
            AppConstants.mplanHelper = null;
        }
    }

    /**
     * Rebuilds the plan operator list from session JSON, then finds the entry whose "operator"
     * field equals code and copies its four values into the plan fields. It shows or hides the
     * browse-plan and R-offer buttons according to those values. Parse errors are logged and leave
     * fields as they stood.
     */
    public final void loadOperators(String code) {
        try {
            operators = new ArrayList<>();
            // Stored text of length 0 or 1 is treated as having no list, so no parsing is
            // attempted.
            if (this.session.getPlanOperatorsJson().length() > 1) {
                JSONArray array = new JSONArray(this.session.getPlanOperatorsJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    OperatorInfo operator = new OperatorInfo();
                    operator.setOperator(object.getString("operator"));
                    operator.setCode(object.getString("code"));
                    operator.setSimple(object.getString("simple"));
                    operator.setRoffer(object.getString("roffer"));
                    operators.add(operator);
                }
            }
            if (!operators.isEmpty()) {
                // The loop does not break, so if several entries share the same operator value,
                // the last one wins.
                for (int i = 0; i < operators.size(); i++) {
                    if (operators.get(i).getOperator().equals(code)) {
                        planCircle = operators.get(i).getCode();
                        planOperator = operators.get(i).getOperator();
                        browsePlanCode = operators.get(i).getSimple();
                        rofferCode = operators.get(i).getRoffer();
                    }
                }

                // Both the operator and circle values must be non-empty; otherwise both plan
                // buttons are hidden. Each button then depends only on its own code.
                if (planOperator.length() > 0 && planCircle.length() > 0) {
                    if (browsePlanCode.length() > 0) {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    }

                    if (rofferCode.length() > 0) {
                        findViewById(R.id.mdi_roffer).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                }
            } else {
                // With an empty list, only planOperator and planCircle are cleared.
                // browsePlanCode, rofferCode and the buttons' visibility stay as they were.
                planOperator = "";
                planCircle = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onAmountSuggested(String amount, String paytype, String discount) {
        try {
            if (amount != null && amount.length() > 0) {
                amountInput.setText(amount);
                amountInput.setSelection(amountInput.length());
                focusAndShowKeyboard(amountInput);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Each case has its own try block, so a failure in one action is logged under its own
            // tag; the outer catch covers getId itself.
            switch (v.getId()) {
                case R.id.recharge:
                    try {
                        // The checks short-circuit in this order, so only the first failing one
                        // shows its message. A missing operator stops the flow before the number
                        // is checked.
                        if (validateOperator() && validateNumber() && validateAmount()) {
                            // The confirmation dialog shows the rupee amount as its title, the
                            // operator name beneath it, and the number as the body.
                            new FancyAlertDialog.Builder(this)
                                    .setImageDrawable(operatorIcon.getDrawable())
                                    .setTextTitle(AppConstants.rupeePrefix + amountInput.getText().toString().trim())
                                    .setTextSubTitle(operatorName)
                                    .setBody(numberInput.getText().toString().trim())
                                    .setNegativeColor(R.color.red)
                                    .setNegativeButtonText(this.getResources().getString(R.string.cancel))
                                    .setOnNegativeClicked(new FancyAlertDialog.OnNegativeClicked() {
                                        @Override
                                        public void OnClick(View view, Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButtonText(this.getResources().getString(R.string.Continue))
                                    .setPositiveColor(R.color.green)
                                    .setOnPositiveClicked(new FancyAlertDialog.OnPositiveClicked() {
                                        @Override
                                        public void OnClick(View view, Dialog dialog) {
                                            dialog.dismiss();
                                            // The fields are read again when Continue is tapped.
                                            // The two extra fields are sent as the four-letter
                                            // text "null", not as Java null.
                                            submitRecharge(numberInput.getText().toString().trim(),
                                                    amountInput.getText().toString().trim(),
                                                    operatorCode, "null", "null");
                                        }
                                    }).build().show();
                        }
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        // This hide step runs after validation whether or not validation passed,
                        // so it overrides the always-visible mode that a failing validator set
                        // through focusAndShowKeyboard.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.mdi_clipboard_account:
                    try {
                        // Opens the phone-number contact picker. Request code 1 is the value
                        // onActivityResult checks for.
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 1);
                        // Both fields are cleared as soon as the picker opens, even if the user
                        // then cancels it.
                        numberInput.setText("");
                        amountInput.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.mdi_check:
                    try {
                        // Only the number's length is checked here; no operator is needed for this
                        // lookup.
                        if (validateNumber()) {
                            checkNumber(numberInput.getText().toString().trim());
                        }
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.mdi_info:
                    try {
                        if (validateNumber()) {
                            requestCustomerInfo(numberInput.getText().toString().trim());
                        }
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.mdi_carenumber:
                    try {
                        if (validateNumber()) {
                            // The number is validated, but the care request itself sends only the
                            // operator code, not the number.
                            requestCareNumber();
                        }
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.mdi_browseplan:
                    try {
                        if (validateNumber()) {
                            // Opens the plan screen in simple mode. planOperator is passed under
                            // the operator-code key and planCircle under the operator-name key.
                            Intent intent = new Intent(context, PlanActivity.class);
                            intent.putExtra(AppConstants.typeKey, AppConstants.mobileType);
                            intent.putExtra(AppConstants.simpleROfferType, AppConstants.simpleType);
                            intent.putExtra(AppConstants.opCodeKey, planOperator);
                            intent.putExtra(AppConstants.opNameKey, planCircle);
                            intent.putExtra(AppConstants.inputNumberKey, numberInput.getText().toString().trim());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.mdi_roffer:
                    try {
                        if (validateNumber()) {
                            Intent intent = new Intent(context, PlanActivity.class);
                            intent.putExtra(AppConstants.typeKey, AppConstants.mobileType);
                            // Same as the browse-plan case except for the offer type value placed
                            // in the extras.
                            intent.putExtra(AppConstants.simpleROfferType, AppConstants.rOfferType2);
                            intent.putExtra(AppConstants.opCodeKey, planOperator);
                            intent.putExtra(AppConstants.opNameKey, planCircle);
                            intent.putExtra(AppConstants.inputNumberKey, numberInput.getText().toString().trim());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.change_op:
                    try {
                        // Goes back to the operator the screen was opened with, using a blank
                        // circle, and hides the controls that the lookup had shown.
                        selectOperator(initialOperatorCode, "");
                        findViewById(R.id.change_op).setVisibility(View.GONE);
                        findViewById(R.id.input_op_circle).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Watches one EditText and reacts in onTextChanged only. The callback also fires for
     * programmatic setText calls, such as the clearing after a recharge or a picked contact
     * number.
     */
    public class InputWatcher implements TextWatcher {
        public View watchedView;

        public InputWatcher(View view) {
            watchedView = view;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (watchedView.getId()) {
                case R.id.input_amount:
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        String amount = amountInput.getText().toString().trim();
                        // A lone "0" is wiped, which fires the watcher again into the empty branch
                        // and resets the button label. "05" or "00" does not equal "0" and is
                        // kept.
                        if (amount.equals("0")) {
                            amountInput.setText("");
                        } else {
                            // For example, an amount of 199 gives the recharge label followed by
                            // two spaces, the rupee sign and "199".
                            rechargeButton.setText(getString(R.string.recharges) + "  " + AppConstants.rupeePrefix +
                                    amountInput.getText().toString().trim());
                        }
                    } else {
                        amountError.setVisibility(View.GONE);
                        rechargeButton.setText(getString(R.string.recharges));
                    }
                    break;

                case R.id.input_prepaidnumber:
                    try {
                        if (!numberInput.getText().toString().trim().isEmpty()) {
                            validateNumber();
                            String num = numberInput.getText().toString().toLowerCase(Locale.getDefault());
                            // Look up the operator once a full 10-digit number is entered
                            if (num.length() == 10) {
                                // The lookup runs each time the length becomes exactly 10. Eleven
                                // or more characters pasted at once never trigger it, and deleting
                                // a digit and typing it again repeats the request.
                                lookupOperator(num);
                            }
                        } else {
                            numberError.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Only checks that the trimmed amount is non-empty. A lone zero is cleared by the watcher
     * instead, and there is no upper limit or format check. On failure the error is shown and
     * focus moves to the amount field.
     */
    public final boolean validateAmount() {
        boolean validate = true;
        try {
            if (amountInput.getText().toString().trim().length() < 1) {
                amountError.setText(getString(R.string.err_msg_amount));
                amountError.setVisibility(View.VISIBLE);
                validate = false;
                focusAndShowKeyboard(amountInput);
            } else {
                amountError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            validate = true;
        }
        return validate;
    }

    /**
     * A trimmed length of 0 shows the empty-number message, and lengths 1 to 9 show the
     * invalid-number message. Ten or more characters pass, with no upper bound and no digit check;
     * for example, "98765" fails with the second message.
     */
    public final boolean validateNumber() {
        boolean validate = true;
        try {
            if (numberInput.getText().toString().trim().length() < 1) {
                numberError.setText(getString(R.string.err_msg_number));
                numberError.setVisibility(View.VISIBLE);
                validate = false;
                focusAndShowKeyboard(numberInput);
            } else if (numberInput.getText().toString().trim().length() <= 9) {
                numberError.setText(getString(R.string.err_v_msg_number));
                numberError.setVisibility(View.VISIBLE);
                validate = false;
                focusAndShowKeyboard(numberInput);
            } else {
                numberError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
            validate = true;
        }
        return validate;
    }

    /**
     * Shows a warning dialog instead of an inline error when no operator code is set. Unlike the
     * other validators, it moves no focus.
     */
    public final boolean validateOperator() {
        boolean validate = true;
        try {
            if (operatorCode == null || operatorCode.equals("")) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(context.getResources().getString(R.string.oops))
                        .setContentText(context.getResources().getString(R.string.select_op_again))
                        .show();
                validate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            validate = false;
        }
        return validate;
    }

    /**
     * Sends the plans API token, the user name and the number to the operator lookup URL, with
     * this activity as callback. No progress dialog is shown, so the hideProgress in onResult has
     * nothing to close for this request.
     */
    public final void lookupOperator(String num) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(AppConstants.plansApiTokenKey, session.getApiToken());
                requestData.put(AppConstants.userNameKey, session.getUserName());
                requestData.put(AppConstants.plansNumberKey, num);
                OperatorApi.getInstance(context).sendRequest(lookupCallback, AppConstants.plansOpLookUpUrl, requestData);
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Scans the stored profiles for one whose operator code equals code and whose service type is
     * the prepaid type. The first active match updates the operator fields, icon, name and circle,
     * then reloads plan codes. With no active match, nothing changes.
     */
    public final void selectOperator(String code, String circle) {
        try {
            if (AppStore.profiles != null && AppStore.profiles.size() > 0) {
                for (int i = 0; i < AppStore.profiles.size(); i++) {
                    if (AppStore.profiles.get(i).getOperatorCode().equals(code) && AppStore.profiles.get(i).getServiceType().equals(AppConstants.prepaidType)) {
                        // Inactive matches are skipped, and the search continues to later
                        // profiles.
                        if (AppStore.profiles.get(i).getActiveStatus().equals("true")) {
                            operatorCode = AppStore.profiles.get(i).getOperatorCode();
                            operatorName = AppStore.profiles.get(i).getOperatorName();
                            operatorIconUrl = AppStore.profiles.get(i).getIconUrl();
                            ImageLoader.displayImage(operatorIcon, operatorIconUrl, null);
                            operatorNameText.setText(operatorName);
                            // Appending "" turns a null circle into the text "null" rather than
                            // passing null.
                            operatorCircleText.setText(circle + "");
                            // Cleared so that a code with no plan entry hides both plan buttons
                            // and sends no earlier operator's codes.
                            planOperator = "";
                            planCircle = "";
                            browsePlanCode = "";
                            rofferCode = "";
                            // loadOperators now re-derives the plan codes and button visibility
                            // for the new operator code, starting from the cleared values above.
                            loadOperators(operatorCode);
                            // The first active match wins; the loop stops here.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then sends the token, user name and number to the check-operator
     * URL. The dialog closes when onResult runs.
     */
    public final void checkNumber(String num) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> requestData = new HashMap<>();
                requestData.put(AppConstants.plansApiTokenKey, session.getApiToken());
                requestData.put(AppConstants.userNameKey, session.getUserName());
                requestData.put(AppConstants.numberKey, num);
                CheckRequest.getInstance(context).sendRequest(lookupCallback, AppConstants.plansCheckOperatorUrl, requestData);
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends rofferCode as the operator code, so the request carries an empty code unless
     * loadOperators found a plan entry for the current operator.
     */
    public final void requestCustomerInfo(String num) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> requestData = new HashMap<>();
                requestData.put(AppConstants.plansApiTokenKey, session.getApiToken());
                requestData.put(AppConstants.usernameKey, session.getUserName());
                requestData.put(AppConstants.plansOpCodeKey, rofferCode);
                requestData.put(AppConstants.numberKey, num);
                RawResponseLoader.getInstance(context).sendRequest(lookupCallback, AppConstants.plansPrepaidInfoUrl, requestData);
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Also uses rofferCode as the operator code and sends no number. The progress dialog closes in
     * onResult.
     */
    public final void requestCareNumber() {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> requestData = new HashMap<>();
                requestData.put(AppConstants.plansApiTokenKey, session.getApiToken());
                requestData.put(AppConstants.userNameKey, session.getUserName());
                requestData.put(AppConstants.plansOpCodeKey, rofferCode);
                CareNumberRequest.getInstance(context).sendRequest(lookupCallback, AppConstants.plansCustomerCareNumberUrl, requestData);
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Unlike the plan requests, this one authenticates with the session token under the plain
     * API-token key and asks for a JSON response. Its result comes back to amountListener, which
     * is this activity.
     */
    public final void submitRecharge(String number, String amount, String opCode, String field1, String field2) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> requestData = new HashMap<>();
                requestData.put(AppConstants.apiTokenKey, session.getSessionToken());
                requestData.put(AppConstants.mobileParamKey, number);
                requestData.put(AppConstants.operatorKey, opCode);
                requestData.put(AppConstants.amountParamKey, amount);
                requestData.put(AppConstants.field1Key, field1);
                requestData.put(AppConstants.field2Key, field2);
                requestData.put(AppConstants.formatKey, AppConstants.jsonKey);
                RechargeApi.getInstance(context).sendRequest(amountListener, AppConstants.rechargeUrl, requestData);
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The isShowing check keeps repeated calls from showing the dialog twice.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * The isShowing check makes this safe to call after requests that never opened the dialog,
     * such as lookupOperator.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The mode is set on the whole window, not just the view, and only if the view actually took
     * focus.
     */
    public final void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled pick or any other request code is ignored.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                Uri uri = data.getData();
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                // The text "null" marks that no number was read from the picked row.
                String number = "null";
                // Only the first row of the result is read.
                if (cursor.moveToFirst()) {
                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                if (!number.equals("null")) {
                    // For example, "+91 98765-43210" becomes "+919876543210", then loses the "+91"
                    // prefix below to give "9876543210". Setting that text triggers the operator
                    // lookup through the watcher.
                    number = number.replace(" ", "");
                    number = number.replace("-", "");
                    // A length above 8 ensures the four-character prefix check can be taken.
                    // "+910" is checked before "+91", so that prefix loses all four characters.
                    if (number.length() > 8) {
                        // Strip a leading 0, +910 or +91 prefix from the picked contact number
                        String firstChar = number.substring(0, 1);
                        String firstThreeChars = number.substring(0, 3);
                        String firstFourChars = number.substring(0, 4);
                        if (firstChar.equals("0")) {
                            number = number.substring(1);
                            numberInput.setText(number);
                        } else if (firstFourChars.equals("+910")) {
                            number = number.substring(4);
                            numberInput.setText(number);
                        } else if (firstThreeChars.equals("+91")) {
                            number = number.substring(3);
                            numberInput.setText(number);
                        } else {
                            numberInput.setText(number);
                        }
                    } else {
                        // Numbers of eight characters or fewer are rejected, and the toast shows
                        // the short number after the message.
                        Toast.makeText(context, getString(R.string.err_msg_number_contact) + number, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oAR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRechargeResponse(String responseType, String errorMessage, RechargeResponse response) {
        try {
            hideProgress();
            // A RECHARGE type with a null response falls through to the generic server warning.
            if (responseType.equals("RECHARGE") && response != null) {
                if (response.getStatus().equals("SUCCESS")) {
                    // The session balance is updated only for SUCCESS, PENDING and FAILED; any
                    // other status leaves it unchanged.
                    session.setWalletBalance(response.getBalance());
                    new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(ResponseMessages.getTitle(context, response.getCode()))
                            .setContentText(response.getRemark())
                            .show();
                } else if (response.getStatus().equals("PENDING")) {
                    session.setWalletBalance(response.getBalance());
                    // A pending recharge uses the success icon with the pending title.
                    new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(getString(R.string.pending))
                            .setContentText(response.getRemark())
                            .show();
                } else if (response.getStatus().equals("FAILED")) {
                    session.setWalletBalance(response.getBalance());
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(ResponseMessages.getTitle(context, response.getCode()))
                            .setContentText(response.getRemark())
                            .show();
                } else {
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(ResponseMessages.getTitle(context, response.getCode()))
                            .setContentText(response.getRemark())
                            .show();
                }
                // Clearing the fields fires the watchers, which reset the button label and hide
                // the inline errors.
                numberInput.setText("");
                amountInput.setText("");
            } else if (responseType.equals("ERROR")) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(errorMessage)
                        .show();
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server))
                        .show();
            }

            // Reads the balance back from the session, so it shows any value stored just above.
            if (session.getDmrStatus().equals("true")) {
                balanceText.setText(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + Double.valueOf(session.getWalletBalance()).toString());
                dmrBalanceText.setText(AppConstants.dmrWalletPrefix + AppConstants.rupeePrefix + Double.valueOf(session.getDmrBalance()).toString());
                dmrBalanceText.setVisibility(View.VISIBLE);
            } else {
                dmrBalanceText.setVisibility(View.GONE);
                balanceText.setText(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + Double.valueOf(session.getWalletBalance()).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResult(String responseType, String message) {
        try {
            hideProgress();
            if (responseType.equals("INFO")) {
                // The info card is shown before parsing and hidden again when the status is not
                // SUCCESS.
                findViewById(R.id.card_view).setVisibility(View.VISIBLE);
                JSONObject object = new JSONObject(message);
                // "0" is the default when Status is absent, which sends the flow to the failure
                // branch. Remark defaults to "0" as well, which is what the toast then shows.
                String status = "0";
                if (object.has("Status")) {
                    status = object.getString("Status");
                }
                String remark = "0";
                if (object.has("Remark")) {
                    remark = object.getString("Remark");
                }

                if (status.equals("SUCCESS")) {
                    if (object.has("Info")) {
                        // Info is read as a string and parsed again. getString on a nested object
                        // returns its JSON text, so both an object and an encoded string work.
                        object = new JSONObject(object.getString("Info"));
                        String CustomerName = "";
                        if (object.has("CustomerName")) {
                            CustomerName = object.getString("CustomerName");
                        }
                        String AccountBalance = "";
                        if (object.has("AccountBalance")) {
                            AccountBalance = object.getString("AccountBalance");
                        }
                        String NumberStatus = "";
                        if (object.has("NumberStatus")) {
                            NumberStatus = object.getString("NumberStatus");
                        }
                        // A missing key leaves an empty value after its label.
                        customerNameText.setText("Customer Name : " + CustomerName);
                        accountBalanceText.setText("=> Account Balance : " + AppConstants.rupeePrefix + AccountBalance);
                        numberStatusText.setText("=> Number Status : " + NumberStatus);

                    }
                } else {
                    findViewById(R.id.card_view).setVisibility(View.GONE);
                    Toast.makeText(context, remark, Toast.LENGTH_LONG).show();
                }
            } else if (responseType.equals("Check")) {
                JSONObject object = new JSONObject(message);
                String Remark = "";
                if (object.has("Remark")) {
                    Remark = object.getString("Remark");
                }
                // A missing Status defaults to FAILED, which shows the Remark, or nothing if
                // Remark is absent.
                String Status = "FAILED";
                if (object.has("Status")) {
                    Status = object.getString("Status");
                }
                if (Status.equals("SUCCESS")) {
                    // On success, Info must be present; if it is not, getString throws and the
                    // outer catch means no dialog appears.
                    object = new JSONObject(object.getString("Info"));
                    String Operator = "";
                    if (object.has("Operator")) {
                        Operator = object.getString("Operator");
                    }
                    String circle = "";
                    if (object.has("Circle")) {
                        circle = object.getString("Circle");
                    }
                    new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(Operator)
                            .setContentText(circle)
                            .show();
                } else {
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getString(R.string.oops))
                            .setContentText(Remark)
                            .show();
                }
                // The info card is hidden after every check result.
                findViewById(R.id.card_view).setVisibility(View.GONE);
            } else if (responseType.equals("CARE")) {
                // The response message is not passed on to the care-number screen.
                Intent intent = new Intent(context, CareNumberActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (responseType.equals("OPCODE")) {
                try {
                    // An empty or "null" message, or an empty array, is treated as no lookup
                    // result, and the operator stays as it is.
                    if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                        JSONObject object = new JSONObject(message);
                        // getString throws if any of these eight keys is missing, and the inner
                        // catch then leaves the operator unchanged.
                        String Number = object.getString("Number");
                        String Operator = object.getString("Operator");
                        String OpCode = object.getString("OpCode");
                        String Circle = object.getString("Circle");
                        String Remark = object.getString("Remark");
                        String Status = object.getString("Status");
                        String ErrorCode = object.getString("ErrorCode");
                        String NumberType = object.getString("NumberType");

                        // These controls are shown before selectOperator runs, so they appear even
                        // when no active profile matches OpCode.
                        findViewById(R.id.change_op).setVisibility(View.VISIBLE);
                        findViewById(R.id.input_op_circle).setVisibility(View.VISIBLE);
                        selectOperator(OpCode, Circle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseType.equals("FAILED")) {
                // FAILED, ERROR and any unknown type all hide the card and show the message as
                // given. Only FAILED uses the error icon.
                findViewById(R.id.card_view).setVisibility(View.GONE);
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else if (responseType.equals("ERROR")) {
                findViewById(R.id.card_view).setVisibility(View.GONE);
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else {
                findViewById(R.id.card_view).setVisibility(View.GONE);
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            }
        } catch (Exception e) {
            // Also catches JSON errors from the INFO and Check branches, after the progress dialog
            // has already closed.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
