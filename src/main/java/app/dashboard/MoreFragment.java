/*
 * Shows a grid of menu tiles on the "more" tab and sends each tap to the matching screen or to
 * logout. onCreate sets up the stored session, the progress dialog and the device id. onCreateView
 * then inflates the layout and calls setupMenuGrid, which asks buildMenuItems for the entries that
 * the stored role and feature flags allow. A logout tap calls requestLogout, which shows the
 * progress dialog and passes this fragment as the callback, so onResult later hides the dialog and
 * either returns to the login screen or shows the server's message.
 */
package app.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyveza.R;
import com.cyveza.activity.AccountFillsActivity;
import com.cyveza.activity.BankDetailsActivity;
import com.cyveza.activity.CommActivity;
import com.cyveza.activity.CreateUsersActivity;
import com.cyveza.activity.CreditAndDebitActivity;
import com.cyveza.activity.DMRAccountFillsActivity;
import com.cyveza.activity.DMRHistoryActivity;
import com.cyveza.activity.DownActivity;
import com.cyveza.activity.HistoryActivity;
import com.cyveza.activity.LoginActivity;
import com.cyveza.activity.PaymentRequestActivity;
import com.cyveza.activity.ReportActivity;
import com.cyveza.activity.TransactionActivity;
import com.cyveza.activity.UserListActivity;
import com.cyveza.activity.UserPaymentRequestActivity;

import recharge.ServiceGridAdapter;

import app.constants.AppConstants;
import app.constants.LocalStore;
import app.constants.NetworkUtils;
import app.login.LogoutManager;
import app.model.MenuItem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import prefs.PrefsManager;
import app.logging.AppLogger;
import startup.LogConfig;
import startup.ConfigManager;
import startup.DeviceIdProvider;
import callbacks.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the "more" tab grid. The entries are built from the stored user role and feature flags,
 * and a tap on an entry opens the matching screen. The fragment is its own ApiCallback, so the
 * logout request started here reports back to onResult.
 */
public class MoreFragment extends Fragment implements View.OnClickListener, ApiCallback {
    /**
     * Class simple name, passed to AppLogger before each logged exception so the log shows where
     * it came from.
     */
    public static final String TAG = MoreFragment.class.getSimpleName();
    /**
     * Set to this fragment in onCreate and handed to LogoutManager, so the logout result comes
     * back to onResult here.
     */
    public ApiCallback apiCallback;
    public View rootView;
    /**
     * Created in onCreate as non-cancelable, so the user cannot dismiss it while the logout
     * request is running; only hideProgress closes it.
     */
    public ProgressDialog progressDialog;
    /**
     * Source of the API token, role, marquee text and every feature flag that buildMenuItems
     * reads; it is null until onCreate runs.
     */
    public PrefsManager session;
    public LocalStore prefs;
    public TextView marqueeText, panelText;
    public GridView gridView;
    /**
     * Passed to ServiceGridAdapter as its header text; this class never changes it from its
     * initial value.
     */
    public String headerText = "";
    /**
     * Holds the adapter built in setupMenuGrid; it is replaced each time setupMenuGrid builds a
     * non-empty list.
     */
    public ServiceGridAdapter menuAdapter;

    static {
        // Runs once when the class is loaded, before any instance exists, so logging is on for the
        // whole app from then on.
        LogConfig.setEnabled(true);
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, for example after a
     * configuration change, so it must stay public and take no arguments.
     */
    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a logout still in flight must not leave its dialog's window behind
        hideProgress();
    }

    /**
     * Factory that takes no arguments and sets no bundle, so all state comes from the stored
     * preferences in onCreate.
     */
    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * Sends the logout request with the stored API token. The result arrives asynchronously in
     * onResult, which hides the dialog shown here. This needs onCreate to have run first,
     * because progressDialog, session and apiCallback are only assigned there.
     */
    public void requestLogout() {
        try {
            // When there is no connection, only a warning dialog appears; no request is sent and
            // the progress dialog is never shown.
            if (NetworkUtils.Companion.isNetworkAvailable(getActivity())) {
                progressDialog.setMessage("Please wait Loading.....");
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                // The token is read at tap time, so a token changed since onCreate is the one
                // sent.
                params.put(AppConstants.apiTokenKey, session.getApiToken());
                params.put(AppConstants.formatKey, AppConstants.jsonKey);
                // The call returns right away; the dialog stays up until LogoutManager calls back
                // into onResult.
                LogoutManager.getInstance(getActivity()).logout(apiCallback, AppConstants.logoutUrl, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden while this tab is showing; getActivity() must be non-null
        // here, so the fragment has to be attached first.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);
        // These helpers must exist before onCreateView, because it reads the marquee text and
        // buildMenuItems reads the role and flags through session.
        session = new PrefsManager(getActivity());

        prefs = new LocalStore(getActivity());
        apiCallback = this;
        // Built from the host activity, so it is tied to that activity's window; onDestroy hides
        // it so the window is not left behind.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        ConfigManager configManager = ConfigManager.getInstance();
        // The device id is fetched only once per ConfigManager instance; later fragments reuse the
        // stored value.
        if (!configManager.hasDeviceId()) {
            configManager.setDeviceId(DeviceIdProvider.getDeviceId(getActivity()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Repeated here because the view can be rebuilt without onCreate running again, for
        // example when returning from the back stack.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        rootView = inflater.inflate(R.layout.fragment_mores, container, false);
        marqueeText = (TextView) rootView.findViewById(R.id.marqueetext);
        // The stored text is parsed as HTML, so tags in it show as formatting rather than as raw
        // markup.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSingleLine(true);
        // A TextView marquee scrolls only while the view is selected and shows a single line, so
        // both settings are needed for the text to move.
        marqueeText.setSelected(true);
        panelText = (TextView) rootView.findViewById(R.id.panel);
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        // This must run after panelText and gridView are assigned just above, because
        // buildMenuItems writes to panelText and setupMenuGrid fills gridView.
        setupMenuGrid();
        // The floating button is wired to onClick below, which opens the report screen.
        rootView.findViewById(R.id.fab).setOnClickListener(this);
        return rootView;
    }

    /**
     * A tap is looked up in the list handed to the adapter, so it resolves to the tile shown. When
     * the role matches none of the known ones, the list is empty and the whole panel is hidden.
     */
    public final void setupMenuGrid() {
        try {
            // buildMenuItems returns an empty list only when the role matches none of the five it
            // checks.
            if (buildMenuItems().size() > 0) {
                // The list is kept final so the click listener can use the same instance the
                // adapter shows; positions therefore match tiles exactly.
                final List<MenuItem> items = buildMenuItems();
                menuAdapter = new ServiceGridAdapter(getActivity(), items, headerText);
                gridView.setAdapter(menuAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // Dispatch goes by the entry's code string, not by its position, so the
                        // order of tiles can change without breaking the routing. Example: an "API
                        // Member" with the DMR flag "true" and the payment flag "false" gets codes
                        // 111, 11, 12, 15, 16, 17, 20, so tapping position 2 reads "12" and opens
                        // DMRHistoryActivity.
                        String menuId = items.get(position).getCode();
                        // Each branch starts its screen and then sets the slide animation;
                        // overridePendingTransition takes effect only when it comes right after
                        // startActivity.
                        if (menuId.equals("1")) {
                            startActivity(new Intent(getActivity(), CreateUsersActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("2")) {
                            Intent in = new Intent(getActivity(), CreditAndDebitActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("3")) {
                            Intent in = new Intent(getActivity(), UserListActivity.class);
                            // All three user-list codes open the same screen, and only this role
                            // extra differs: "3" sends "MDealer", "4" sends "Dealer" and "5" sends
                            // "Vendor".
                            in.putExtra(AppConstants.roleKey, "MDealer");
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("4")) {
                            Intent in = new Intent(getActivity(), UserListActivity.class);
                            in.putExtra(AppConstants.roleKey, "Dealer");
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("5")) {
                            Intent in = new Intent(getActivity(), UserListActivity.class);
                            in.putExtra(AppConstants.roleKey, "Vendor");
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("111")) {
                            Intent in = new Intent(getActivity(), TransactionActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("11")) {
                            Intent in = new Intent(getActivity(), HistoryActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("12")) {
                            Intent in = new Intent(getActivity(), DMRHistoryActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("13")) {
                            Intent in = new Intent(getActivity(), DownActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("14")) {
                            Intent in = new Intent(getActivity(), CommActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("15")) {
                            Intent in = new Intent(getActivity(), BankDetailsActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("16")) {
                            Intent in = new Intent(getActivity(), AccountFillsActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("17")) {
                            Intent in = new Intent(getActivity(), DMRAccountFillsActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("18")) {
                            Intent in = new Intent(getActivity(), PaymentRequestActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("19")) {
                            Intent in = new Intent(getActivity(), UserPaymentRequestActivity.class);
                            startActivity(in);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId.equals("20")) {
                            // The logout tile opens no screen; it starts the network request, and
                            // navigation happens later in onResult.
                            requestLogout();
                        }
                    }
                });
            } else {
                // With no entries, the whole panel is collapsed instead of showing an empty grid.
                rootView.findViewById(R.id.panelliner).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }


    // Builds the grid entries for the signed-in user's role.
    public List<MenuItem> buildMenuItems() {
        // Entries are added in display order, and each role branch ends with the logout tile, code
        // "20", so it always sits last.
        List<MenuItem> menus = new ArrayList<MenuItem>();
        // Role names are compared exactly and case-sensitively; any other value, such as a
        // different spelling, falls through and leaves the list empty.
        if (session.getUserRole().equals("API Member")) {
            menus.add(new MenuItem(0L, R.drawable.ic_analytics, AppConstants.transactionSearchTitle, "111"));
            menus.add(new MenuItem(0L, R.drawable.ic_hours, AppConstants.rechargeTransactionsMenu, "11"));
            // Flags are compared with the literal string "true", so any other stored value,
            // including "TRUE", leaves the entry out.
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_money, AppConstants.dmrTransactionsMenu, "12"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_menu_bank, AppConstants.bankDetailsMenu, "15"));
            menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.accountFillsMenu, "16"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.dmrAccountFillsMenu, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_payment_req, AppConstants.paymentRequestMenu, "18"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_logout, AppConstants.logoutTitle, "20"));


        } else if (session.getUserRole().equals("SDealer")) {
            // Every branch except "API Member" changes the panel header as a side effect, so
            // panelText must already be assigned whenever this method runs.
            panelText.setText(AppConstants.superDistributorPanelTitle);
            menus.add(new MenuItem(0L, R.drawable.ic_adduser, AppConstants.addUsersTitle, "1"));
            // The credit tile needs the outer flag; the debit flag only picks its title. Example:
            // outer "true" with debit "false" adds the tile with creditTitle and code "2", while
            // outer "false" adds no tile whatever the debit flag is.
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getDebitEnabled().equals("true")) {
                    menus.add(new MenuItem(1L, R.drawable.ic_credit_debit, AppConstants.creditDebitTitle, "2"));
                } else {
                    menus.add(new MenuItem(1L, R.drawable.ic_credit_debit, AppConstants.creditTitle, "2"));
                }
            }
            menus.add(new MenuItem(0L, R.drawable.ic_commission, AppConstants.commissionMenu, "14"));
            menus.add(new MenuItem(2L, R.drawable.ic_userlist, AppConstants.masterDistributorListTitle, "3"));
            menus.add(new MenuItem(3L, R.drawable.ic_userlist, AppConstants.distributorListTitle, "4"));
            menus.add(new MenuItem(4L, R.drawable.ic_userlist, AppConstants.retailerListTitle, "5"));
            menus.add(new MenuItem(0L, R.drawable.ic_analytics, AppConstants.transactionSearchTitle, "111"));
            menus.add(new MenuItem(0L, R.drawable.ic_hours, AppConstants.rechargeTransactionsMenu, "11"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_money, AppConstants.dmrTransactionsMenu, "12"));
            }

            // Inside this branch the role is already "SDealer", so this test passes and the
            // downline tile, code "13", is added whenever this branch runs; the same holds in the
            // "MDealer" and "Dealer" branches.
            if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                menus.add(new MenuItem(0L, R.drawable.ic_downline, AppConstants.downlineTransactionsMenu, "13"));
            }

            menus.add(new MenuItem(0L, R.drawable.ic_menu_bank, AppConstants.bankDetailsMenu, "15"));
            menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.accountFillsMenu, "16"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.dmrAccountFillsMenu, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_payment_req, AppConstants.paymentRequestMenu, "18"));
            }
            // Within these branches only the user-payment flag decides, because the role part of
            // the test is always true here.
            if (session.getUserPaymentRequestEnabled().equals("true") && (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer"))) {
                menus.add(new MenuItem(0L, R.drawable.ic_user_request, AppConstants.userPaymentRequestMenu, "19"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_logout, AppConstants.logoutTitle, "20"));
        } else if (session.getUserRole().equals("MDealer")) {
            panelText.setText(AppConstants.masterDistributorPanelTitle);
            menus.add(new MenuItem(0L, R.drawable.ic_adduser, AppConstants.addUsersTitle, "1"));
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getDebitEnabled().equals("true")) {
                    menus.add(new MenuItem(1L, R.drawable.ic_credit_debit, AppConstants.creditDebitTitle, "2"));
                } else {
                    menus.add(new MenuItem(1L, R.drawable.ic_credit_debit, AppConstants.creditTitle, "2"));
                }
            }
            menus.add(new MenuItem(3L, R.drawable.ic_userlist, AppConstants.distributorListTitle, "4"));
            menus.add(new MenuItem(4L, R.drawable.ic_userlist, AppConstants.retailerListTitle, "5"));
            menus.add(new MenuItem(0L, R.drawable.ic_commission, AppConstants.commissionMenu, "14"));
            menus.add(new MenuItem(0L, R.drawable.ic_menu_bank, AppConstants.bankDetailsMenu, "15"));
            menus.add(new MenuItem(0L, R.drawable.ic_analytics, AppConstants.transactionSearchTitle, "111"));
            menus.add(new MenuItem(0L, R.drawable.ic_hours, AppConstants.rechargeTransactionsMenu, "11"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_money, AppConstants.dmrTransactionsMenu, "12"));
            }

            if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                menus.add(new MenuItem(0L, R.drawable.ic_downline, AppConstants.downlineTransactionsMenu, "13"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.accountFillsMenu, "16"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.dmrAccountFillsMenu, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_payment_req, AppConstants.paymentRequestMenu, "18"));
            }
            if (session.getUserPaymentRequestEnabled().equals("true") && (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer"))) {
                menus.add(new MenuItem(0L, R.drawable.ic_user_request, AppConstants.userPaymentRequestMenu, "19"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_logout, AppConstants.logoutTitle, "20"));
        } else if (session.getUserRole().equals("Dealer")) {
            panelText.setText(AppConstants.distributorPanelTitle);
            menus.add(new MenuItem(0L, R.drawable.ic_adduser, AppConstants.addUsersTitle, "1"));
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getDebitEnabled().equals("true")) {
                    menus.add(new MenuItem(1L, R.drawable.ic_credit_debit, AppConstants.creditDebitTitle, "2"));
                } else {
                    menus.add(new MenuItem(1L, R.drawable.ic_credit_debit, AppConstants.creditTitle, "2"));
                }
            }
            menus.add(new MenuItem(4L, R.drawable.ic_userlist, AppConstants.retailerListTitle, "5"));
            menus.add(new MenuItem(0L, R.drawable.ic_analytics, AppConstants.transactionSearchTitle, "111"));
            menus.add(new MenuItem(0L, R.drawable.ic_hours, AppConstants.rechargeTransactionsMenu, "11"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_money, AppConstants.dmrTransactionsMenu, "12"));
            }

            if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                menus.add(new MenuItem(0L, R.drawable.ic_downline, AppConstants.downlineTransactionsMenu, "13"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_commission, AppConstants.commissionMenu, "14"));
            menus.add(new MenuItem(0L, R.drawable.ic_menu_bank, AppConstants.bankDetailsMenu, "15"));
            menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.accountFillsMenu, "16"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.dmrAccountFillsMenu, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_payment_req, AppConstants.paymentRequestMenu, "18"));
            }
            if (session.getUserPaymentRequestEnabled().equals("true") && (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer"))) {
                menus.add(new MenuItem(0L, R.drawable.ic_user_request, AppConstants.userPaymentRequestMenu, "19"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_logout, AppConstants.logoutTitle, "20"));
        } else if (session.getUserRole().equals("Vendor")) {
            // For "Vendor" the header is cleared and collapsed, while the grid still gets its
            // entries.
            panelText.setText("");
            panelText.setVisibility(View.GONE);
            menus.add(new MenuItem(0L, R.drawable.ic_analytics, AppConstants.transactionSearchTitle, "111"));
            menus.add(new MenuItem(0L, R.drawable.ic_hours, AppConstants.rechargeTransactionsMenu, "11"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_money, AppConstants.dmrTransactionsMenu, "12"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_commission, AppConstants.commissionMenu, "14"));
            menus.add(new MenuItem(0L, R.drawable.ic_menu_bank, AppConstants.bankDetailsMenu, "15"));
            menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.accountFillsMenu, "16"));
            if (session.getDmrEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_account_fill, AppConstants.dmrAccountFillsMenu, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                menus.add(new MenuItem(0L, R.drawable.ic_payment_req, AppConstants.paymentRequestMenu, "18"));
            }
            menus.add(new MenuItem(0L, R.drawable.ic_logout, AppConstants.logoutTitle, "20"));
        }
        // A new list is built on every call, so entries always reflect the session values at the
        // time of the call.
        return menus;
    }


    public final void showProgress() {
        // The check keeps a second show from being issued when a logout is tapped while the dialog
        // is already up.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void hideProgress() {
        // Safe to call when nothing is showing, which matters because onResult always calls
        // it first.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Adds nothing beyond the superclass; the stored helpers are created in onCreate, not here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the floating button is registered with this listener, so any other view id does
            // nothing.
            int id = view.getId();
            if (id == R.id.fab) {
                try {
                    startActivity(new Intent(getActivity(), ReportActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().log(TAG);
                    AppLogger.getInstance().logException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }


    @Override
    public void onResult(String result, String message) {
        try {
            // The dialog is hidden before any branch, so it closes on success, on failure and when
            // the code below throws.
            hideProgress();
            // Only the exact string "LOGOUT" counts as success; a null result throws here, and the
            // catch below logs it.
            if (result.equals("LOGOUT")) {
                // The session is overwritten with the logout action and zero padding values before
                // leaving, so the next start finds no signed-in state.
                session.saveSession(AppConstants.logoutAction, AppConstants.zeroPadding, AppConstants.zeroPadding);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // finish() removes the host activity from the back stack, so Back from the login
                // screen does not return here; the transition call follows finish so that it
                // applies to this exit.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of throwing.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            } else {
                // Any other result shows the server message in a warning dialog and leaves the
                // user signed in on this screen.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
            }
        } catch (Exception e) {
            // A failure here, for example after the fragment has been detached and getActivity()
            // returns null, is logged and swallowed, so the callback never crashes the app.
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }
}
