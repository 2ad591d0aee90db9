/*
 * Shows a grid of payment and recharge services, each mostly switched on by a preference flag, and
 * opens the matching screen when a cell is tapped. onCreate sets up the preference and local store
 * helpers and makes sure ConfigManager holds a device id. onCreateView then inflates the layout,
 * fills or hides the banner text and calls bindOperators, which needs prefs, rootView and gridView
 * to be set already. buildRechargeItems decides which cells appear and in what order, and
 * bindOperators sends each tap on by the tapped item's code string. The grid-building and click
 * methods catch their exceptions, print them and pass them to AppLogger rather than throwing.
 */
package app.dashboard;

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

import app.constants.AppConstants;
import app.constants.LocalStore;
import app.model.MenuItem;

import com.cyveza.R;
import com.cyveza.activity.JioBookingActivity;
import com.cyveza.activity.LoadMoneyActivity;
import com.cyveza.activity.NotificationsActivity;
import com.cyveza.activity.OperatorsActivity;
import com.cyveza.activity.PancardActivity;
import com.cyveza.ipaydmr.activity.MoneyIPayActivity;

import startup.ConfigManager;
import startup.DeviceIdProvider;
import ipay.IPaySettings;
import app.logging.AppLogger;
import prefs.PrefsManager;
import startup.LogConfig;
import recharge.RechargeGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Logged as the message just before each exception passed to AppLogger.
	 */
	public static final String TAG = RechargeFragment.class.getSimpleName();
	/**
	 * Assigned in onCreateView; bindOperators reads it to hide the list container or change the
	 * background, so it must be inflated before the grid is bound.
	 */
	public View rootView;
	/**
	 * Created in onCreate and null before that. It supplies the string flags, the KYC status and
	 * the banner text read below.
	 */
	public PrefsManager prefs;
	public LocalStore sessionHelper;
	public TextView marqueeText;
	public GridView gridView;
	public RechargeGridAdapter adapter;
	/**
	 * Passed unchanged to the adapter for every cell.
	 */
	public String operatorType = "OP";

	static {
		// Runs once when the class loads, before any instance exists, so logging is on for every
		// fragment.
		LogConfig.setEnabled(true);
	}

	/**
	 * Builds the adapter and click dispatch from the current flags. A tap opens an activity, shows
	 * a toast, or does nothing, depending on the item's code string.
	 */
	public final void bindOperators() {
		try {
			// Each call to buildRechargeItems rebuilds the list from the preferences. With every
			// flag false the list still holds 7 items: codes 17, 18, 23 and 24 plus three fillers.
			// So this test fails only when an exception stops the list before anything is added.
			if (buildRechargeItems().size() > 0) {

				// The click handler indexes the list the adapter shows, so a tap finds the tapped
				// item even when the enabled flags change later.
				final List<MenuItem> items = buildRechargeItems();
				adapter = new RechargeGridAdapter(getActivity(), items, operatorType);
				gridView.setAdapter(adapter);

				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
						// position indexes the same list the adapter was given, so the code
						// matches the cell that was drawn.
						String operatorId = items.get(position).getCode();
						// Codes with no branch, such as the filler code "1001", reach the end of
						// the chain and do nothing, like "0" and "19".
						if (operatorId.equals("0")) {
							// No action for this code

						} else if (operatorId.equals("1")) {

							// Every OperatorsActivity launch carries a display title under
							// accountNameKey and a service type under typeKey; the branches differ
							// only in those two values.
							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.mobileRechargeLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.prepaidType);
							getActivity().startActivity(intent);
							// The transition is applied right after the start so the new screen
							// slides in rather than using the default animation.
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

						} else if (operatorId.equals("2")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.postpaidBillPayLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.postpaidType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);



						} else if (operatorId.equals("3")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.landlineBillPayLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.landlineType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);



						} else if (operatorId.equals("4")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.dataCardRechargeLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.dataCardLabel);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("5")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.dthRechargeLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.dthType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);




						} else if (operatorId.equals("6")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.electricityBillPayLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.electricityType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);



						} else if (operatorId.equals("7")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.gasBillPayLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.gasType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("8")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.newDthConnectionLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.dthConnectionUpper);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("9")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							// Here the insurance type constant goes under accountNameKey and the
							// insurance API label under typeKey.
							intent.putExtra(AppConstants.accountNameKey, AppConstants.insuranceType);
							intent.putExtra(AppConstants.typeKey, AppConstants.insurancePaymentApiLabel);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("10")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.waterBillPayLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.waterBillType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("11")) {

							// PAN card, Jio booking and load money screens open with no extras.
							Intent intent = new Intent(getActivity(), PancardActivity.class);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("12")) {

							// Codes 12, 14, 15 and 16 only show the coming soon message.
							Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
						}
						else if (operatorId.equals("13")) {

							Intent intent = new Intent(getActivity(), JioBookingActivity.class);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						}
						else if (operatorId.equals("14")) {

							Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();

						}
						else if (operatorId.equals("15")) {

							Toast.makeText(getActivity(),getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();


						}
						else if (operatorId.equals("16")) {

							Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
						}
						else if (operatorId.equals("17")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.broadbandBillPayLabel);
							intent.putExtra(AppConstants.typeKey, AppConstants.broadbandType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						}
						else if (operatorId.equals("18")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, AppConstants.utilitiesType);
							intent.putExtra(AppConstants.typeKey, AppConstants.utilitiesType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

						}  else if (operatorId.equals("19")) {
							// No action for this code


						} else if (operatorId.equals("20")) {

							Intent intent = new Intent(getActivity(), LoadMoneyActivity.class);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("23")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							// Fastag and loan titles come from string resources, so they follow
							// the device language, unlike the constant labels used above.
							intent.putExtra(AppConstants.accountNameKey, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
							intent.putExtra(AppConstants.typeKey, AppConstants.fastagType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						} else if (operatorId.equals("24")) {

							Intent intent = new Intent(getActivity(), OperatorsActivity.class);
							intent.putExtra(AppConstants.accountNameKey, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
							intent.putExtra(AppConstants.typeKey, AppConstants.loanType);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


						}
						else if (operatorId.equals("54")) {
							// Only the exact string "APPROVED" opens the money transfer screen;
							// any other status, including a different letter case, shows the
							// upload request instead.
							if(prefs.getKycStatus().equals("APPROVED")){
								Intent intent = new Intent(getActivity(), MoneyIPayActivity.class);
								getActivity().startActivity(intent);
								getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
							}
							else{
								Toast.makeText(getActivity(),"Please Upload Your KYC First.", Toast.LENGTH_SHORT).show();
							}

						}
					}
				});

			} else {
				// With no items the whole list container is removed from the layout.
				rootView.findViewById(R.id.liner).setVisibility(View.GONE);
			}

			if (buildRechargeItems().size() > 0) {
				// The background switches to the no-records image when the list is empty, so the
				// user sees an empty state instead of a blank grid.
				rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
			} else {
				rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);
			}

		} catch (Exception e) {
			// The stack trace goes to the console and the tag and exception go to AppLogger, so a
			// failure leaves the grid unbound and the screen still opens.
			e.printStackTrace();
			AppLogger.getInstance().log(TAG);
			AppLogger.getInstance().logException(e);
		}
	}

	/**
	 * The order of the adds is the order of the cells on screen. A flagged service appears only
	 * when its flag string equals lowercase "true"; "TRUE" or "1" leave it out.
	 */
	public List<MenuItem> buildRechargeItems() {
		List<MenuItem> resultList = new ArrayList<MenuItem>();
		try {
			if (prefs.isAddMoneyEnabled().equals("true")) {
				// Add money is first, so when enabled it takes the top-left cell.
				resultList.add(new MenuItem(20L,  R.drawable.ic_upi_icon, getContext().getString(R.string.ADD_MONEY), "20"));
			}
			if (prefs.isMobileRechargeEnabled().equals("true")) {
				resultList.add(new MenuItem(1L,  R.drawable.ic_prepaid, AppConstants.mobileRechargeLabel, "1"));
			}
			if (prefs.isPostpaidEnabled().equals("true")) {
				resultList.add(new MenuItem(2L,  R.drawable.ic_postpaid, AppConstants.postpaidBillPayLabel, "2"));
			}
			if (prefs.isDthEnabled().equals("true")) {
				resultList.add(new MenuItem(5L,  R.drawable.ic_dishtv, AppConstants.dthRechargeLabel, "5"));
			}
			if (prefs.isDthConnectionEnabled().equals("true")) {
				resultList.add(new MenuItem(8L,  R.drawable.ic_dish_conn, AppConstants.newDthConnectionLabel, "8"));
			}

			if (prefs.isElectricityEnabled().equals("true")) {
				resultList.add(new MenuItem(6L,  R.drawable.ic_elect, AppConstants.electricityBillPayLabel, "6"));
			}
			if (prefs.isInsuranceEnabled().equals("true")) {
				resultList.add(new MenuItem(9L,  R.drawable.ic_umbrella, AppConstants.insuranceType, "9"));
			}
			 if (prefs.isDataCardEnabled().equals("true")) {
				resultList.add(new MenuItem(4L,  R.drawable.ic_datacard_icon, AppConstants.dataCardRechargeLabel, "4"));
			}

			 // Broadband is added without checking any preference, between data card and landline.
			 resultList.add(new MenuItem(17L,  R.drawable.ic_router, AppConstants.broadbandBillPayLabel, "17"));
			if (prefs.isLandlineEnabled().equals("true")) {
				resultList.add(new MenuItem(3L,  R.drawable.ic_telephone, AppConstants.landlineBillPayLabel, "3"));
			}
			if (prefs.isGasEnabled().equals("true")) {
				resultList.add(new MenuItem(7L,  R.drawable.ic_gas_icon, AppConstants.gasBillPayLabel, "7"));
			}
			if (prefs.isWaterEnabled().equals("true")) {
				resultList.add(new MenuItem(10L,  R.drawable.ic_water, AppConstants.waterBillPayLabel, "10"));
			}
			// Utilities, fastag and loans are likewise always present, whatever the preferences
			// say.
			resultList.add(new MenuItem(18L,  R.drawable.ic_utilities,  AppConstants.utilitiesPaymentsLabel, "18"));
			resultList.add(new MenuItem(23L,  R.drawable.ic_fast_tag, getContext().getString(R.string.FASTAG_HOME), "23"));
			resultList.add(new MenuItem(24L,  R.drawable.ic_transaction, getContext().getString(R.string.LOANS_HOME), "24"));

			if (prefs.isMoneyIPayEnabled().equals("true")) {
				// The title comes from the IPaySettings singleton, so it must be set up before
				// this list is built.
				resultList.add(new MenuItem(54L,  R.drawable.ic_money_four, IPaySettings.instance.getTitle(), "54"));
			}
			// Transparent filler cells at the end of the grid
			resultList.add(new MenuItem(1001L,  R.drawable.ic_transparent, "", "1001"));
			// The three fillers all share code "1001", which no click branch handles, so tapping
			// them does nothing.
			resultList.add(new MenuItem(1001L,  R.drawable.ic_transparent, "", "1001"));
			resultList.add(new MenuItem(1001L,  R.drawable.ic_transparent, "", "1001"));

		} catch (Exception e) {
			// On an exception the items added so far are still returned, so one failing flag read
			// drops every cell after it but keeps those before.
			e.printStackTrace();
			AppLogger.getInstance().log(TAG);
			AppLogger.getInstance().logException(e);
		}
		return resultList;
	}

	@Override
	public void onClick(View v) {
		try {
			// Only the floating action button is handled; taps on other views that use this
			// listener are ignored.
			if (v.getId() == R.id.fab) {
				try {
					Intent intent = new Intent(getActivity(),
							NotificationsActivity.class);
					// This uses the fragment's startActivity, while the overridden transition is
					// applied on the host activity.
					startActivity(intent);
					// The notifications screen enters with its own right-to-left animation instead
					// of the slide used by the grid.
					getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.getInstance().log(TAG);
			AppLogger.getInstance().logException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The keyboard is kept hidden both here and in onCreateView, which runs later in the
		// lifecycle.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);
		// Both helpers use the host activity as their context, so they exist only once the
		// fragment is attached.
		prefs = new PrefsManager(getActivity());
		sessionHelper = new LocalStore(getActivity());

		ConfigManager configManager = ConfigManager.getInstance();
		// The device id is looked up only when ConfigManager has none, so later fragments reuse
		// the first id.
		if (!configManager.hasDeviceId()) {
			configManager.setDeviceId(DeviceIdProvider.getDeviceId(getActivity()));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		rootView = inflater.inflate(R.layout.fragment_recharges, container,
				false);

		marqueeText = (TextView) rootView.findViewById(R.id.marqueetext);
		// Text of length 0 or 1 hides the banner; for example "x" has length 1 and is hidden,
		// while "Hi" is shown.
		if(prefs.getMarqueeText().length() > 1){
			// The stored text is parsed as HTML, so markup such as bold tags is rendered instead
			// of shown as raw text.
			marqueeText.setText(Html.fromHtml(prefs.getMarqueeText()));
			marqueeText.setSingleLine(true);
			// A single-line TextView scrolls as a marquee only while selected, so this starts the
			// scrolling.
			marqueeText.setSelected(true);
		}else{
			marqueeText.setVisibility(View.GONE);
		}

		gridView = (GridView) rootView.findViewById(R.id.gridview);
		// Must come after gridView is assigned, since bindOperators sets the adapter and listener
		// on it.
		bindOperators();
		// The fragment is the click listener, and its onClick checks for this button's id.
		rootView.findViewById(R.id.fab).setOnClickListener(this);
		return rootView;
	}

	/**
	 * Takes no arguments and puts nothing in a bundle; all state comes from preferences when the
	 * view is created.
	 */
	public static RechargeFragment newInstance() {
		return new RechargeFragment();
	}

	@Override
	public void onDestroy() {
		// Only the base behaviour runs; this fragment clears no fields on destroy.
		super.onDestroy();
	}

	@Override
	public void onAttach(Context context) {
		// Only the base attach runs; prefs and the other helpers are built later in onCreate.
		super.onAttach(context);
	}


}
