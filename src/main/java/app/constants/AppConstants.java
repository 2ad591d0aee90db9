/*
 * Gathers the app's shared values into public static fields of one class with no methods: server
 * endpoint addresses, request parameter names, status and category words, screen titles and
 * labels, colours, and numeric settings such as a 3000 ms request timeout and a 3600 s token
 * timeout. Endpoint strings are joined from base address fields when the class is first
 * initialised. Initialisation runs the initialisers top to bottom, so a base must be declared
 * above anything built from it. Nearly all fields are non-final, so any code can reassign them and
 * every reader sees the new value, but strings already built from an old base keep the old text.
 * Some fields are runtime slots: a Context, dialogs, helpers, and session and feature flags. Each
 * starts null or with a default and holds whatever was assigned last. Many texts are stored under
 * more than one name, and each copy changes on its own.
 */
package app.constants;

import android.content.Context;
import app.dialog.AppDialog;
import app.dialog.MessageBox;
import app.payment.PaymentHelper;
import app.mplan.MplanHelper;

/**
 * No constructor is declared, so the default public one lets the class be instantiated, though
 * every member is static and is reached through the class name.
 */
public class AppConstants {
	
	// Site constants
	public static String siteBaseUrl = "https://www.mobileportal.example";
	
	// Message constants
	public static String footerMaintenanceMessage = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
	/**
	 * The maintenance text above breaks lines with <br/> tags, so it shows line breaks only where
	 * it is rendered as HTML; this message and the ones after it are plain text.
	 */
	public static String gatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
	public static String internalServerErrorMessage = "Internal Server Error";
	public static String uploadDirErrorMessage = "Oops! Failed create  Android File Upload directory";
	
	// Request constants
	public static String logoutAction = "logout";
	public static String zeroPadding = "00";
	
	public static String pleaseWaitMessage = "please wait...";
	
	/*
	 * Application info
	 */
	public static String versionPrefix = "Version ";
	/**
	 * versionPrefix above joined with appVersionName "3.4" gives "Version 3.4", and this prefix
	 * gives "v3.4"; both are plain concatenation with no formatting.
	 */
	public static String versionTagPrefix = "v";
	/**
	 * Both store prefixes end in id=, so the app's package name is appended directly. The market:
	 * form is an Android URI scheme handled by an installed store app, while the http form opens
	 * as a web page.
	 */
	public static String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";
	public static String marketUrlPrefix = "market://details?id=";
	/**
	 * Ends in text=, so appended text becomes that query parameter's value and must be URL-encoded
	 * first, since a space or & would otherwise break the query; the phone parameter holds the
	 * literal word TEXT as written.
	 */
	public static String whatsAppUrlPrefix = "https://api.whatsapp.com/send?phone=TEXT&text=";
		
	/*
	 * Request parameters	 	
	 */
	public static String numberKey = "number";
	/**
	 * Each request parameter name from here down to defaultOffset is the exact text sent to the
	 * server, so renaming a field is harmless but changing its string changes what the server
	 * receives.
	 */
	public static String jsonKey = "json";
	public static String userIdKey = "uid";
	public static String passwordKey = "pwd";
	public static String ipKey = "ip";
	public static String locationKey = "location";
	public static String registrationIdKey = "regid";
	public static String otpKey = "otp";
	public static String mobileNumberKey = "mobile";
	public static String emailKey = "email";
	public static String nameKey = "name";
	public static String firstNameKey = "fname";
	public static String lastNameKey = "lname";
	public static String dobKey = "dob";
	public static String aadhaarNumberKey = "aadhaarnumber";
	public static String panCardKey = "pancard";
	public static String gstinKey = "gstin";
	public static String aadhaarCopyKey = "aadhaarcopy";
	public static String panCopyKey = "pancopy";
	/**
	 * aadhaarNumberFieldKey holds the same text as aadhaarNumberKey, and panCardFieldKey the same
	 * as panCardKey; they are separate fields, so editing one leaves the other unchanged.
	 */
	public static String aadhaarNumberFieldKey = "aadhaarnumber";
	public static String aadhaarCopyFrontKey = "aadhaarcopyfront";
	public static String aadhaarCopyBackKey = "aadhaarcopyback";
	public static String profileImageKey = "profileimage";
	public static String shopImageKey = "shopimage";
	public static String panCardFieldKey = "pancard";
	public static String apiTokenKey = "apiToken";
	public static String roleKey = "role";
	public static String packageIdKey = "packageid";
	public static String usernameKey = "username";	
	public static String offsetKey = "offset";
	public static String rowsKey = "rows";
	/**
	 * The date range goes out as dt1 and dt2, not as from and to; fromKey and toKey further down
	 * carry those words and are different parameters.
	 */
	public static String fromDateKey = "dt1";
	public static String toDateKey = "dt2";
	/**
	 * Page size and offset are stored as strings so they can go into a parameter map as text; any
	 * arithmetic on them needs Integer.parseInt first and a conversion back to a string
	 * afterwards. pageSizeSmall further down holds "10".
	 */
	public static String defaultPageSize = "50";
	public static String defaultOffset = "0";
		
	/*
	 * Recharge request parameters	
	*/
	public static String mobileParamKey = "mn";
	/**
	 * amountParamKey sends amt, the same text as dmrAmountKey, while amountDmrKey and amountKey
	 * send amount; the two spellings are different parameter names.
	 */
	public static String formatKey = "format";
	public static String operatorKey = "op";
	public static String amountParamKey = "amt";
	public static String customerMobileKey = "custmn";
	/**
	 * The ten slots field1 to field10 are plain names with no meaning fixed here. The capitalised
	 * Optional1 to Optional10 at the end of the class are a separate set with a different
	 * spelling.
	 */
	public static String field1Key = "field1";
	public static String field2Key = "field2";
	public static String field3Key = "field3";
	public static String field4Key = "field4";
	public static String field5Key = "field5";
	public static String field6Key = "field6";
	public static String field7Key = "field7";
	public static String field8Key = "field8";
	public static String field9Key = "field9";
	public static String field10Key = "field10";
	
	public static String requestIdKey = "reqid";
	
	public static String reasonKey = "reason";
	
	/**
	 * A password change sends the old and new values under these two names, which differ from
	 * passwordKey's pwd.
	 */
	public static String oldPasswordKey = "oldpassword";
	public static String newPasswordKey = "newpassword";
		
	public static String titleKey = "title";
	public static String messageKey = "message";
	
	// Default timeout request 
	public static int requestTimeoutMs = 3000;
	
	/**
	 * zeroString, defaultOffset, zeroIndex, zeroInt and initialCount all hold zero as text or as
	 * an int; they are separate fields, so changing one does not change the others.
	 */
	public static String zeroString = "0";
	
	// Constants	
	public static String prepaidType = "Prepaid";
	/**
	 * These category words are matched as exact text, and equals is case-sensitive, so Prepaid
	 * does not match PREPAID.
	 */
	public static String postpaidType = "Postpaid";
	
	public static String dataCardType = "DataCard";
	/**
	 * dataCardType has no space and dataCardLabel has one, so the two strings never compare equal
	 * and cannot stand in for each other.
	 */
	public static String dataCardLabel = "Data Card";
	
	public static String dthType = "DTH";
	public static String dthConnectionLabel = "DTH Connection";
	/**
	 * dthConnectionUpper is the upper-case form of dthConnectionLabel, kept as its own literal; a
	 * wording change must be made in both.
	 */
	public static String dthConnectionUpper = "DTH CONNECTION";
	
	public static String electricityType = "Electricity";
	public static String gasType = "Gas";
	public static String utilitiesType = "Utilities";
		
	public static String insuranceType = "Insurance";
	public static String insurancePaymentApiLabel = "Insurance Payment API";
	
	public static String landlineType = "Landline";
	public static String waterBillType = "Water Bill";
	public static String broadbandType = "Broadband";
	
	/**
	 * rOfferType is R-Offer with a hyphen, while rOfferType2 further down is ROFFER; the two
	 * strings do not compare equal.
	 */
	public static String rOfferType = "R-Offer";
	public static String cashBackType = "CashBack";	
	public static String fastagType = "FASTag";
	public static String loanType = "Loan";
	
	// Request params values - Session
	public static String sessionKey = "session";	
	public static String pinKey = "pin";	
	public static String customerFirstNameKey = "firstname";
	public static String customerLastNameKey = "lastname";
	public static String motherMaidenNameKey = "mothersMaidenName";
	public static String stateCodeKey = "statecode";
	public static String birthdayKey = "birthday";
	public static String genderKey = "gender";
	public static String addressKey = "address";	
	/**
	 * The ben* names are camel-case, while beneCodeKey and beneIfscKey are lower-case; the server
	 * receives exactly the text given, so case is part of each name.
	 */
	public static String benAccountNumberKey = "benAccountNumber";
	public static String benNickKey = "benNick";
	public static String benIfscKey = "benIFSC";
	public static String benNameKey = "benName";
	public static String benMobileKey = "benMobile";
	public static String otcKey = "otc";
	public static String otcRefCodeKey = "otcrefcode";
	/**
	 * beneCodeKey sends benecode, whereas dmrBenCodeKey, beneCodeKey2 and beneCodeKey3 all send
	 * bencode; these are different parameter names.
	 */
	public static String beneCodeKey = "benecode";	
	public static String beneIfscKey = "beneifsc";
	/**
	 * amountDmrKey holds amount, the same text as amountKey, not the amt held by amountParamKey
	 * and dmrAmountKey.
	 */
	public static String amountDmrKey = "amount";	
	public static String transRefIdKey = "transRefId";
	public static String impsTypeKey = "impstype";
	public static String outletNameKey = "outletname";
	public static String talukKey = "taluk";
	public static String districtKey = "district";
	
	public static boolean transferFlag = true;
	
	// Transfer types
	public static String otcTransferType = "OTC";
	/**
	 * The three transfer type codes are upper-case words and are matched as exact text.
	 */
	public static String custTransferType = "CUST";
	public static String ifscTransferType = "IFSC";
	
	// User keys and roles
	public static String addressTitleKey = "Address";
	public static String userKey = "user";
	public static String vendorRole = "Vendor";
	public static String memberRole = "Member";
	public static String dealerRole = "Dealer";
	/**
	 * masterDealerRole and superDealerRole hold the short forms MDealer and SDealer, so a
	 * comparison against a longer spelled-out role will not match.
	 */
	public static String masterDealerRole = "MDealer";
	public static String superDealerRole = "SDealer";
	
	/**
	 * transferFlag above and these flags are mutable statics with these starting values; a value
	 * assigned anywhere holds for the rest of the process until it is assigned again.
	 */
	public static boolean userAddFlag = true;
	public static boolean userListFlag = true;
	public static boolean userFilterFlag = false;
	
	// Payment request keys
	public static String paymentModeIdKey = "paymentmodeid";
	public static String paymentInfoKey = "paymentinfo";
	public static String bankIdKey = "bankid";
	public static String inputKey = "input";
	/**
	 * paymentRequestIdKey sends prid and idKey sends id; they are different parameter names.
	 */
	public static String paymentRequestIdKey = "prid";
	public static String idKey = "id";
		
	// Balance labels
	public static String accountBalanceLabel = "Account Balance is \n \u20B9 ";
	/**
	 * Like accountBalanceLabel above, these end in the rupee sign U+20B9 and a space, so
	 * balanceLabel + "250.00" reads "Balance : ₹ 250.00". accountBalanceLabel also puts a newline
	 * before the sign, which gives two lines.
	 */
	public static String balanceLabel = "Balance : \u20B9 ";
	public static String rupeePrefix = "\u20B9 ";
	public static String mainWalletPrefix = "Main ";
	public static String dmrWalletPrefix = "DMR ";
	/**
	 * creditSuffix and debitSuffix begin with a space, so "250.00" + creditSuffix gives "250.00
	 * CR"; the wallet prefixes end with a space for the same reason at the front.
	 */
	public static String creditSuffix = " CR";
	public static String debitSuffix = " DR";
		
	public static String cardBalanceLabel = "\uf0d6 Card Balance \u20B9 ";
	public static String transferLimitLabel = "\uf283 Transfer Limit Available \u20B9 ";
	/**
	 * The same confirmation text is stored again as bankValidateBeneficiaryMessage and
	 * ipayValidateBeneficiaryMessage. All three are separate literals, and the amounts 5 and 1 are
	 * fixed text, not computed.
	 */
	public static String validateBeneficiaryMessage = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
	public static String yourAccountBalanceLabel = "Your Account Balance is \n \u20B9 ";

	
	/*
	 * Messages
	 */
	public static String nullString = "null";	
	
	/**
	 * The \n in these tile labels splits each one into two lines when shown in an Android
	 * TextView; cashBackLabel ends with \n, which leaves an empty second line.
	 */
	public static String mobileRechargeLabel = "Mobile\nRecharge";
	public static String dthRechargeLabel = "DTH\nRecharge";
	public static String dataCardRechargeLabel = "Data Card\nRecharge";
	public static String postpaidBillPayLabel = "Postpaid\nBill Pay";
	public static String landlineBillPayLabel = "Landline\nBill Pay";
	public static String broadbandBillPayLabel = "Broadband\nBill Pay";
	public static String utilitiesPaymentsLabel = "Utilities\nPayments";
	public static String electricityBillPayLabel = "Electricity\nBill Pay";
	public static String gasBillPayLabel = "Gas\nBill Pay";
	public static String waterBillPayLabel = "Water\nBill Pay";
	
	public static String panApplicationLabel = "PAN\nApplication";
	public static String panPsaLabel = "PAN Service Agent (PSA)";
	
	public static String premiumPaymentsLabel = "Premium\nPayments";
	public static String busTicketLabel = "Bus\nTicket";
	public static String jioPhoneBookingLabel = "Jio Phone\nBooking";
	public static String railwayTicketLabel = "Railway\nTicket";
	
	public static String cashWithdrawalLabel = "Cash\nWithdrawal";
	public static String shoppingMallLabel = "Shopping\nMall";
	public static String newDthConnectionLabel = "New DTH\nConnection";
	public static String cashBackLabel = "CashBack\n";
	public static String scanToPayLabel = "Scan to\nPay";
	public static String jioPhoneLabel = "JioPhone";
	
	/*
	 * Menu Constants
	 */
	
	public static String logoutMenu = "Logout";
	
	// Web service urls
	public static String apiBaseUrl = "https://www.mobileportal.example/ws/mobile/v5";	
	/**
	 * Each endpoint is apiBaseUrl plus a path that starts with a slash, joined once at class
	 * initialisation; reassigning apiBaseUrl later leaves these strings unchanged, and Java
	 * requires apiBaseUrl to be declared above them.
	 */
	public static String loginUrl = apiBaseUrl + "/login";
	public static String loginOtpUrl = apiBaseUrl + "/loginOTP";
	public static String forgotUrl = apiBaseUrl + "/forgot";
	public static String registerUrl = apiBaseUrl + "/register";
	public static String operatorsUrl = apiBaseUrl + "/operators";
	public static String getOperatorUrl = apiBaseUrl + "/getoperator";
	public static String transactionsUrl = apiBaseUrl + "/transactions";
	public static String transactionsDmrUrl = apiBaseUrl + "/transactionsdmr";
	/**
	 * rechargeUrl ends in lower-case /recharge, while rblRechargeUrl and ipayRechargeUrl end in
	 * Recharge under the same ws/mobile/v5 path; they are distinct strings.
	 */
	public static String rechargeUrl = apiBaseUrl + "/recharge";	
	public static String transactionSearchUrl = apiBaseUrl + "/tranSearch";
	public static String complaintUrl = apiBaseUrl + "/complaint";
	public static String changePasswordUrl = apiBaseUrl + "/change";
	public static String commissionUrl = apiBaseUrl + "/commission";
	public static String banksUrl = apiBaseUrl + "/banks";
	public static String settingsUrl = apiBaseUrl + "/getsettings";
	public static String feedbackUrl = apiBaseUrl + "/feedback";
	public static String lastTenTxnsUrl = apiBaseUrl + "/getlasttentxns";
	public static String createUserUrl = apiBaseUrl + "/createuser";	
	public static String packagesUrl = apiBaseUrl + "/packages";
	public static String paymentModesUrl = apiBaseUrl + "/paymentmodes";
	public static String addBalanceUrl = apiBaseUrl + "/addbalance";
	public static String reverseBalanceUrl = apiBaseUrl + "/reversebalance";
	public static String usersUrl = apiBaseUrl + "/users";
	public static String searchUserUrl = apiBaseUrl + "/searchuser";
	public static String paymentRequestUrl = apiBaseUrl + "/paymentrequest";
	public static String myPaymentRequestsUrl = apiBaseUrl + "/mypaymentrequests";
	public static String paymentRequestDeleteUrl = apiBaseUrl + "/paymentrequestdelete";
	public static String paymentRequestsUrl = apiBaseUrl + "/paymentrequests";
	public static String updatePaymentRequestStatusUrl = apiBaseUrl + "/updatepaymentrequeststatus";
	public static String myStatementUrl = apiBaseUrl + "/mystatement";
	public static String myStatementNewUrl = apiBaseUrl + "/mystatementnew";
	public static String updateProfileUrl = apiBaseUrl + "/updateprofile";
	public static String downlineUsersUrl = apiBaseUrl + "/getdownlineusers";
	public static String downlineTransactionsUrl = apiBaseUrl + "/getdownlinetransactions";
	public static String myStatementNewDmrUrl = apiBaseUrl + "/mystatementnewdmr";
	public static String notificationsUrl = apiBaseUrl + "/notifications";
	public static String clearNotificationsUrl = apiBaseUrl + "/clearnotifications";
	public static String todaysReportUrl = apiBaseUrl + "/todaysreport";
	public static String todaysReportDmrUrl = apiBaseUrl + "/todaysreportdmr";
	public static String jioRequestOtpUrl = apiBaseUrl + "/jiophonerequestotp";
	public static String jioValidateOtpUrl = apiBaseUrl + "/jiophonevalidateotp";
	public static String sliderImagesUrl = apiBaseUrl + "/getsliderimages";
	public static String updateKycUrl = apiBaseUrl + "/updatekyc";
	public static String nameByUsernameUrl = apiBaseUrl + "/getnamebyusername";
	public static String addBalanceQrUrl = apiBaseUrl + "/addbalanceqrcode";
	public static String logoutUrl = apiBaseUrl + "/logout";
	
	// DTH API url
	public static String dthBaseUrl = "https://www.mobileportal.example/ws/dthcon";
	/**
	 * Built from dthBaseUrl, a separate root from apiBaseUrl, so changing the main API base does
	 * not move this endpoint.
	 */
	public static String dthPlansUrl = dthBaseUrl + "/getplans";
	
	// DMR API url
	public static String dmrBaseUrl = "https://www.mobileportal.example/ws/dmrSPaisa";
	/**
	 * Every dmr* endpoint is dmrBaseUrl plus a path that starts with a slash, fixed at class
	 * initialisation like the main endpoints.
	 */
	public static String dmrBalanceUrl = dmrBaseUrl + "/getBalance";
	public static String dmrValidateCustomerUrl = dmrBaseUrl + "/validateCustomer";
	public static String dmrRegisterCustomerUrl = dmrBaseUrl + "/registerCustomer";
	public static String dmrAddBeneficiaryUrl = dmrBaseUrl + "/addBeneficiary";
	public static String dmrAddBeneficiaryOtcUrl = dmrBaseUrl + "/addBeneficiaryOTC";
	public static String dmrAddBeneficiaryOtcResendUrl = dmrBaseUrl + "/addBeneficiaryOTCResend";
	public static String dmrGetBeneficiariesUrl = dmrBaseUrl + "/getBeneficiaries";
	public static String dmrRemitUrl = dmrBaseUrl + "/remit";
	public static String dmrDeleteBeneficiaryUrl = dmrBaseUrl + "/deleteBeneficiary";
	public static String dmrReInitializeUrl = dmrBaseUrl + "/reInitialize";
	public static String dmrGetBanksUrl = dmrBaseUrl + "/getbanks";
	public static String dmrTransactionHistoryUrl = dmrBaseUrl + "/getTransactionHistory";
	public static String dmrValidateBeneficiaryUrl = dmrBaseUrl + "/validateBeneficiary";
	
	// Payment gateway urls
	public static String wsBaseUrl = siteBaseUrl + "/ws";
	/**
	 * wsBaseUrl is derived from siteBaseUrl, and payUDataUrl from wsBaseUrl, so the chain depends
	 * on declaration order; the two callback addresses sit on the site root, not under /ws.
	 */
	public static String payUSuccessCallbackUrl = siteBaseUrl + "/callbackPayUSuccess.ashx";
	public static String payUFailCallbackUrl = siteBaseUrl + "/callbackPayUFail.ashx";	
	public static String payUDataUrl = wsBaseUrl + "/getPayUData";
	
	// DMR request parameters
	public static String dmrBenCodeKey = "bencode";
	/**
	 * dmrAccountNameKey, dmrAccountNumberKey and dmrIfscKey hold acname, acno and ifsc, which
	 * appear again as accountNameKey, accountNumberKey, ifscKey and their numbered copies.
	 */
	public static String dmrAccountNameKey = "acname";
	public static String dmrAccountNumberKey = "acno";
	public static String dmrIfscKey = "ifsc";
	public static String dmrMobileKey = "mob";
	public static String dmrAgentKey = "agent";
	public static String dmrAmountKey = "amt";
		
	// HTML break
	public static String htmlLineBreak = "<br/>";
	
	// Date format
	public static String dateFormatDmy = "dd-MM-yyyy";	
	/**
	 * With SimpleDateFormat these patterns give a two-digit day and month and a four-digit year;
	 * capital MM is the month, while lower-case mm would be minutes. dateFormatDmy puts the day
	 * first and dateFormatIso the year first.
	 */
	public static String dateFormatIso = "yyyy-MM-dd";

	// File extension
	public static String pngExtension = ".png";
	/**
	 * Both extensions include the leading dot, so they are appended straight onto a base file
	 * name.
	 */
	public static String jpgExtension = ".jpg";
	
	// Context
	public static Context appContext;
	
	// Progress dialog
	public static AppDialog progressDialog;
	/**
	 * appContext and progressDialog above, and these dialog slots, start as null; readers must
	 * handle null until something assigns them, and each slot holds only the last object assigned.
	 */
	public static AppDialog loadingDialog = null;
	public static AppDialog alertDialog;
	public static MessageBox messageBox;		
	
	// Not found message
	public static String notFoundMessage = "The requested resource could not be found but may be available in the future.";
	
	// Generic error message
	public static String genericErrorMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
	
	// Default row value
	public static String pageSizeSmall = "10";
	
	// Version key
	public static String versionKey = "version";
	
	public static String appVersionName = "3.4";
	/**
	 * sessionActive has no initialiser, so it starts as false, like any boolean static field.
	 */
	public static boolean sessionActive;
	
	// Boolean values
	public static boolean flagEnabled = true;
	public static boolean flagDisabled = false;
	
	// Status key
	public static String statusSuccess = "SUCCESS";
	/**
	 * The status words are upper-case; equals is case-sensitive, so a lower-case status matches
	 * only through equalsIgnoreCase or a case conversion.
	 */
	public static String statusPending = "PENDING";
	public static String statusRefund = "REFUND";
	public static String statusFailed = "FAILED";
	public static String statusKey = "status";
	
	// Color codes
	public static String colorWhite = "#FFFFFF";
	/**
	 * Eight-digit codes such as colorGreen's #ff43ba02 are read as alpha, red, green, blue by
	 * android.graphics.Color.parseColor, so the leading ff means fully opaque; six-digit codes
	 * such as colorWhite are read as opaque RGB.
	 */
	public static String colorGreen = "#ff43ba02";
	public static String colorBlue = "#ff33b5e5";
	public static String colorPurple = "#9C27B0";
	public static String colorYellow = "#f4b400";
	public static String colorRed = "#ffff4444";
	public static String colorGrey = "#FFA9A7A8";
	public static String colorDarkGreen = "#22BB00";
	
	// Max items
	public static int maxItems = 20;
	public static int initialCount = 0;
	
	// From and To key
	public static String fromKey = "from";
	public static String toKey = "to";
	
	public static String oneKey = "ONE";
	
	public static int zeroIndex = 0;
	
	public static String colonSeparator = ":";
	
	public static String typeKey = "type";

	public static String transactionSearchTitle = "Transaction Search";
	public static String reportsTitle = "Reports";
	public static String dashboardTitle = "DashBoard";
	public static String rechargeTransactionsTitle = "Recharge Transactions";
	public static String dmrTransactionsTitle = "DMR Transactions";
	public static String downlineTransactionsTitle = "DownLine Transactions History";
	public static String rechargeCommissionTitle = "Recharge Commission ";
	public static String bankDetailsTitle = "Bank Details";
	public static String paymentRequestTitle = "Payment Request";
	public static String accountFillsTitle = "Account Fills";
	public static String dmrAccountFillsTitle = "DMR Account Fills";
	public static String userPaymentRequestTitle = "User Payment Request";
	public static String viewBillTitle = "View Bill";
	public static String profileTitle = "Profile";
	public static String changePasswordTitle = "Change Password";
	public static String notificationsTitle = "Notifications";
	public static String contactUsTitle = "Contact Us";
	public static String aboutUsTitle = "About Us";
	public static String feedbackTitle = "Share Your Feedback";
	public static String logoutTitle = "Logout";
	public static String spaceString = " ";
	public static String tollfreeNumbersTitle = "Tollfree Numbers";	
	
	// Home menus
	public static String retailerPanelTitle = "Retailer Panel";
	public static String distributorPanelTitle = "Distributor Panel";
	public static String masterDistributorPanelTitle = "Master Distributor Panel";
	public static String superDistributorPanelTitle = "Super Distributor Panel";
	
	public static String addUsersTitle = "Add Users";
	public static String creditDebitTitle = "Credit & Debit";
	public static String creditTitle = "Credit";
	
	public static String masterDistributorListTitle = "Master\nDistributor list";
	public static String distributorListTitle = "Distributor list";
	public static String retailerListTitle = "Retailer list";
	
	// Retailer menus
	public static String rechargeTransactionsMenu = "Recharge\nTransactions";
	public static String dmrTransactionsMenu = "DMR\nTransactions";
	public static String downlineTransactionsMenu = "DownLine\nTransactions";
	public static String commissionMenu = "Commission";
	public static String bankDetailsMenu = "Bank Details";
	public static String paymentRequestMenu = "Payment Request";
	public static String accountFillsMenu = "Account\nfills";
	public static String dmrAccountFillsMenu = "DMR Account\nfills";
	public static String userPaymentRequestMenu = "User Payment\nRequest";
	
	/**
	 * flagAlwaysOn starts true; flagDmrEnabled starts false and stays false until some code
	 * assigns it.
	 */
	public static boolean flagAlwaysOn = true;	
	// DMR switch, set by the login screen
	public static boolean flagDmrEnabled = false;
	
	/**
	 * These log tags are fixed strings written like method names, and they do not follow a rename
	 * of any method.
	 */
	public static String onCreateLogTag = "oncreate()";
	public static String setAnimationLoginTag = "setAnimationLogin()";
	public static String animationLogin2Tag = "animationLogin2()";
	public static String animationLogin3Tag = "animationLogin3()";
	
	public static AppDialog errorDialog = null;
	public static AppDialog bankAlertDialog = null;
	
	/**
	 * bankHelper, ipayHelper, mplanDialog and mplanHelper are null until assigned; mplanDialog is
	 * typed MplanHelper, not a dialog type.
	 */
	public static PaymentHelper bankHelper = null;
	
	public static String bankValidateBeneficiaryMessage = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
	
	/**
	 * beneCodeKey2, orgAckNoKey and the names below repeat text found elsewhere: typeKey2 equals
	 * typeKey and ifscKey equals dmrIfscKey. Each field is separate, so a change must be repeated
	 * in every copy.
	 */
	public static String beneCodeKey2 = "bencode";		
	public static String orgAckNoKey = "orgackno";		
	public static String accountNameKey = "acname";
	public static String accountNumberKey = "acno";	
	public static String bankKey = "bank";	
	public static String ifscKey = "ifsc";	
	public static String typeKey2 = "type";	
	public static String amountKey = "amount";	
	public static String tranIdKey = "tranid";
	
	public static int zeroInt = 0;
	
	// DMR Constants
	// Site settings
	public static String siteRootUrl = "https://www.mobileportal.example/";
	/**
	 * siteRootUrl above ends with a slash, and these paths end with one but do not start with one,
	 * so root + path + name has exactly one slash between parts, as rblDmrPath followed by Login
	 * gives ws/rbldmr/Login.
	 */
	public static String mobileV5Path = "ws/mobile/v5/";
	public static String rblDmrPath = "ws/rbldmr/";
	
	
	// RBL DMR API endpoints
	public static final String rblLoginUrl = siteRootUrl + rblDmrPath + "Login";
	/**
	 * The rbl* endpoints are final but are built from non-final fields, so they are not
	 * compile-time constants; they are computed once at class initialisation and are not inlined
	 * into other classes.
	 */
	public static final String rblKeepAliveUrl = siteRootUrl + rblDmrPath + "KeepAlive";
	public static final String rblQueryRegistrationUrl = siteRootUrl + rblDmrPath + "QueryRegistration";
	public static final String rblSenderRegistrationUrl = siteRootUrl + rblDmrPath + "SenderRegistration";
	public static final String rblQueryBeneficiaryListUrl = siteRootUrl + rblDmrPath + "QueryBeneficiaryList";
	public static final String rblBeneficiaryRegistrationUrl = siteRootUrl + rblDmrPath + "BeneficiaryRegistration";
	public static final String rblResendBeneficiaryOtpUrl = siteRootUrl + rblDmrPath + "ReSendBeneficiaryRegistrationOTP";
	public static final String rblValidateBeneficiaryRegistrationUrl = siteRootUrl + rblDmrPath + "ValidateBeneficiaryRegistration";
	public static final String rblDeactivateBeneficiaryUrl = siteRootUrl + rblDmrPath + "DeactivateBeneficiary";
	public static final String rblValidateDeactivateBeneficiaryUrl = siteRootUrl + rblDmrPath + "ValidateDeactivateBeneficiary";
	public static final String rblGetHistoryUrl = siteRootUrl + rblDmrPath + "gethistory";
	public static final String rblValidateRefundAcVerifyUrl = siteRootUrl + rblDmrPath + "ValidateRefundTransactionAcVerify";
	public static final String rblRefundTransactionUrl = siteRootUrl + rblDmrPath + "RefundTransaction";
	public static final String rblValidateRefundTransactionUrl = siteRootUrl + rblDmrPath + "ValidateRefundTransaction";
	/**
	 * rblRechargeRblUrl and rblRechargeUrl sit under mobileV5Path rather than rblDmrPath, which
	 * gives the same ws/mobile/v5 path that apiBaseUrl uses.
	 */
	public static final String rblRechargeRblUrl = siteRootUrl + mobileV5Path + "Rechargerbl";
	public static final String rblRechargeUrl = siteRootUrl + mobileV5Path + "Recharge";
	
	// Message formats
	public static String bankNameLabel = "Bank Name : ";
	/**
	 * Each label ends with a colon and a space, so the value goes straight after it, as
	 * amountLabel + "100" gives "Amount : 100".
	 */
	public static String bankAccountNumberLabel = "Bank Account Number : ";
	public static String bankIfscLabel = "Bank IFSC Code : ";
	public static String transferTypeLabel = "Transfer Type : ";	
	public static String statusLabel = "Status : ";
	public static String amountLabel = "Amount : ";
	public static String transIdLabel = "Trans ID : ";
	public static String timestampLabel = "Timestamp : ";
	
	
	// URLs
	public static String viewBillUrl = "https://www.mobileportal.example/ws/viewbill";
	
	public static AppDialog ipayDialog = null;	
	public static AppDialog ipayAlertDialog = null;
	public static PaymentHelper ipayHelper = null;
	
	// Site settings
	public static String siteRootPath = "https://www.mobileportal.example/";
	/**
	 * siteRootPath and mobileV5Path2 repeat the text of siteRootUrl and mobileV5Path as separate
	 * fields, so the ipay* endpoints change only when these two do.
	 */
	public static String mobileV5Path2 = "ws/mobile/v5/";
	public static String ipayDmrPath = "ws/ipaydmrv2/";
	
	// IPAY DMR API endpoints
	public static String ipayRemitterDetailsUrl = siteRootPath + ipayDmrPath + "remitter_details";
	/**
	 * ipayRemitterDetailsUrl above is not final, and neither are ipayKycRemitterUrl and
	 * ipayKycRemitterValidateUrl, unlike the other ipay* endpoints; all are still computed once at
	 * class initialisation.
	 */
	public static final String ipayRemitterUrl = siteRootPath + ipayDmrPath + "remitter";
	public static final String ipayRemitterValidateUrl = siteRootPath + ipayDmrPath + "remitter_validate";
	public static final String ipayBankDetailsUrl = siteRootPath + ipayDmrPath + "bank_details";
	public static final String ipayHistoryUrl = siteRootPath + ipayDmrPath + "gethistoryipaydmr";
	public static final String ipayBeneficiaryRegisterUrl = siteRootPath + ipayDmrPath + "beneficiary_register";
	public static final String ipayBeneficiaryResendOtpUrl = siteRootPath + ipayDmrPath + "beneficiary_resend_otp";
	public static final String ipayBeneficiaryRegisterValidateUrl = siteRootPath + ipayDmrPath + "beneficiary_register_validate";
	
	// IPAY DMR Recharge URLs
	public static final String ipayRechargeUrl = siteRootPath + mobileV5Path2 + "Recharge";
	public static final String ipayBeneficiaryRemoveUrl = siteRootPath + ipayDmrPath + "beneficiary_remove";
	public static final String ipayBeneficiaryRemoveValidateUrl = siteRootPath + ipayDmrPath + "beneficiary_remove_validate";
	public static final String ipayRechargeIpayUrl = siteRootPath + mobileV5Path2 + "rechargeipay";
	
	public static String ipayKycRemitterUrl = siteRootPath + ipayDmrPath + "kyc_remitter";
	public static String ipayKycRemitterValidateUrl = siteRootPath + ipayDmrPath + "kyc_remitter_validate";
	public static String kycIncreaseLimitMessage = "Upload KYC to increase limit";
	public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
	
	public static final String ipayGetBanksUrl = siteRootPath + ipayDmrPath + "getbanks";
	
	public static String ipayValidateBeneficiaryMessage = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
	
	public static String beneCodeKey3 = "bencode";
	public static String orgAckNoKey2 = "orgackno";	
	public static String accountNameKey2 = "acname";	
	public static String bankKey2 = "bank";	
	public static String ifscKey3 = "ifsc";
	public static String accountNumberKey3 = "acno";
	
	/**
	 * countryCodePrefix ends with a space, so a number appended to it follows +91 after that
	 * space.
	 */
	public static String countryCodePrefix = "+91 ";
	
	public static String otpVerificationMessage = "Otp verification...";
	
	/**
	 * Each limit label puts a newline before the rupee sign, so an amount appended to it lands on
	 * the second line.
	 */
	public static String totalLimitLabel = "Total Limit\n\u20B9 ";
	public static String consumedLabel = "Consumed\n\u20B9 ";
	public static String remainingLabel = "Remaining\n\u20B9 ";
	
	/**
	 * These underscore names differ from mobileNumberKey's mobile and aadhaarNumberKey's
	 * aadhaarnumber; they are separate parameter spellings.
	 */
	public static String mobileNumberField = "mobile_number";
	public static String aadhaarNumberField = "aadhaar_number";
	public static String aadhaarCardField = "aadhaar_card";
	
	public static String accountField = "account";
	
	public static String fileNameKey = "filename";
	
	/**
	 * siteRootUrl2 has no trailing slash, like siteBaseUrl and unlike siteRootUrl, so a path
	 * appended to it needs a leading slash.
	 */
	public static String siteRootUrl2 = "https://www.mobileportal.example";
	
	/**
	 * mplanCircleKey2 and mplanOpKey2 further down hold the same text as mplanCircleKey and
	 * mplanOpKey.
	 */
	public static String mplanUrlKey = "MPLAN_URL";
	public static String mplanCircleKey = "MPLAN_CIRCLE";
	public static String mplanDthOpKey = "MPLAN_DTH_OP";
	public static String mplanOpKey = "MPLAN_OP";
	
	public static MplanHelper mplanDialog = null;
	public static MplanHelper mplanHelper = null;
	
	public static String inputNumberKey = "INPUTNUMBER";
	public static String mobileType = "MOBILE";
	public static String dthType2 = "DTH";
	public static String mplanTokenKey = "MPLAN_TOKEN";
	public static String mplanCircleKey2 = "MPLAN_CIRCLE";
	public static String mplanOpKey2 = "MPLAN_OP";
	public static String mplanNoKey = "MPLAN_NO";
	/**
	 * simpleROfferType, simpleType and rOfferType2 are upper-case with underscores and are
	 * separate from rOfferType's R-Offer.
	 */
	public static String simpleROfferType = "SIMPLE_ROFFER";
	public static String simpleType = "SIMPLE";
	public static String rOfferType2 = "ROFFER";
	
	/**
	 * typeKey5 is the third field holding type, after typeKey and typeKey2.
	 */
	public static String typeKey5 = "type";
	
	public static String opCodeKey = "OPCODE";
	public static String opIconKey = "OPICON";
	public static String opNameKey = "OPNAME";
	
	/**
	 * 3600 seconds is one hour; comparing it with System.currentTimeMillis values means
	 * multiplying by 1000, giving 3,600,000 ms, and the long type keeps that product in long
	 * arithmetic.
	 */
	public static long tokenTimeoutSeconds = 3600;
	
	public static String authTokenKey = "authtoken";
	public static String keyKey = "key";
	
	public static String talk2usName = "TALK2US";
	public static String plansOffersName = "ADIS_OFFERS";
		
	// Plans API url
	// Mobile Plans
	public static String plansBaseUrl = "https://app.plansservice.example/plans/";
	/**
	 * plansBaseUrl ends with a slash, so each plans endpoint appends a bare name such as
	 * MobilePlans.
	 */
	public static String plansMobilePlansUrl = plansBaseUrl + "MobilePlans";
	public static String plansMobileROfferUrl = plansBaseUrl + "MobileROffer";
	
	// DTH plans
	public static String plansDthPlansUrl = plansBaseUrl + "DTHPlans";
	public static String plansDthPlansPackIdUrl = plansBaseUrl + "DTHPlansPackId";
	public static String plansDthROfferUrl = plansBaseUrl + "DTHROffer";
	public static String plansDthInfoUrl = plansBaseUrl + "DTHInfo";
	public static String plansDthRefreshDeviceUrl = plansBaseUrl + "DTHRefreshDevice";
	
	// Operator info
	public static String plansCheckOperatorUrl = plansBaseUrl + "CheckOperator";
	/**
	 * Written as a full literal instead of plansBaseUrl plus a name, so it keeps its address if
	 * plansBaseUrl changes; plansCheckOperatorUrl2 below repeats plansCheckOperatorUrl's text.
	 */
	public static String plansCheckOperatorDthUrl = "https://app.plansservice.example/plans/CheckOperatorDTH";
	
	// Prepaid info	
	public static String plansPrepaidInfoUrl = plansBaseUrl + "PrepaidInfo";
	
	// Postpaid validation
	public static String plansPostPaidValidationUrl = plansBaseUrl + "PostPaidValidation";
	
	// Operator check
	public static String plansCheckOperatorUrl2 = plansBaseUrl + "CheckOperator";
	
	public static String plansCustomerCareNumberUrl = plansBaseUrl + "GetCustomerCareNumber";
	public static String plansWhatsAppUrl = plansBaseUrl + "WhatsApp";
	public static String plansOpLookUpUrl = plansBaseUrl + "OpLookUp";				
	
	// Key
	public static String userNameKey = "UserName";
	/**
	 * The plans service keys are capitalised, unlike the lowercase keys above. apiTokenKey3,
	 * userNameKey2 and opCodeKey3 repeat the text of plansApiTokenKey, userNameKey and plansOpCodeKey.
	 */
	public static String plansApiTokenKey = "ApiToken";
	public static String plansOpCodeKey = "OpCode";
	/**
	 * circleCodeKey, plansNumberKey and pkNameKey follow the same capitalised style;
	 * plansNumberKey's Number differs from numberKey's number only in case.
	 */
	public static String circleCodeKey = "CircleCode";
	public static String plansNumberKey = "Number";
	public static String pkNameKey = "PKName";
	public static String apiTokenKey3 = "ApiToken";
	public static String userNameKey2 = "UserName";
	public static String opCodeKey3 = "OpCode";
	
	/**
	 * Optional1 to Optional10 are ten separate capitalised names, distinct from the lower-case
	 * field1 to field10 listed with the recharge parameters.
	 */
	public static String optional1Key = "Optional1";
	public static String optional2Key = "Optional2";
	public static String optional3Key = "Optional3";
	public static String optional4Key = "Optional4";
	public static String optional5Key = "Optional5";
	public static String optional6Key = "Optional6";
	public static String optional7Key = "Optional7";
	public static String optional8Key = "Optional8";
	public static String optional9Key = "Optional9";
	public static String optional10Key = "Optional10";
}
