/*
 * Shows payment requests in a list under section headers and lets the user accept or reject each
 * one through a confirmation dialog, then posts that choice to the server. getView binds a Slab to
 * a row and tags both buttons with the row index. onClick reads that index when a dialog is
 * confirmed and calls sendAcceptRequest or sendRejectRequest, which show a blocking progress
 * dialog and pass this adapter as the reply listener. onResult hides the progress, and on a "CRDR"
 * reply sends a status update for the id kept in pendingRequestId. filterRequests rebuilds the
 * visible list in place from a snapshot taken in the constructor.
 */
package recharge;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.login.RejectSender;
import app.login.RequestSender;
import app.login.StatusSender;

import app.model.Slab;

import app.constants.AppConstants;
import app.constants.NetworkUtils;

import app.header.HeaderProvider;

import callbacks.ApiCallback;
import app.dialog.MessageBox;

import app.adapter.BaseItemAdapter;
import prefs.PrefsManager;
import app.logging.AppLogger;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Lists payment requests with accept and reject buttons. The adapter is also the listener for the
 * server replies, which come back to onResult.
 */
public class RequestAdapter extends BaseItemAdapter<String> implements HeaderProvider, View.OnClickListener, ApiCallback {
    /**
     * Rows currently shown; this is the caller's own list object, so filterRequests clears and
     * refills the caller's list too.
     */
    private List<Slab> items;
    /**
     * Snapshot of the list taken in the constructor and used as the source for every filter, so
     * entries added to the caller's list later are not in it.
     */
    private List<Slab> allItems;
    private List<Slab> visibleCopy;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Supplies the API token put into every request sent from this adapter.
     */
    private PrefsManager session;
    /**
     * Built non-cancelable in the constructor, shown by the send methods and dismissed only in
     * onResult, so the screen stays blocked until a reply arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Set to this adapter in the constructor and handed to each sender, so every server reply is
     * delivered to onResult.
     */
    private ApiCallback listener;
    private static final String TAG = RequestAdapter.class.getSimpleName();
    /**
     * Told through onActionDone(null, null, null) after an ACCEPT or REJECT reply; it may be null,
     * and onResult checks for that.
     */
    private MessageBox callback;
    private int position = 0;
    /**
     * Set when an accept is confirmed and read by onResult on a "CRDR" reply; nothing resets it,
     * so a later "CRDR" reply without a new accept reuses the last id.
     */
    private String pendingRequestId = null;

    /**
     * Caches the row's views, found once at inflation, so a recycled row does not search its
     * layout again.
     */
    public static class RequestHolder {
        TextView username;
        TextView name;
        TextView amount;
        TextView mode;
        TextView type;
        TextView time;
        TextView bank;
        TextView accountNumber;
        TextView acceptButton;
        TextView rejectButton;
    }

    /*empty holder for the header row*/
    static class HeaderHolder {
    }

    /**
     * The snapshot copies the list as it is now, so the list should already be filled when the
     * adapter is built.
     */
    public RequestAdapter(Context context, List<Slab> objects, MessageBox callback) {
        this.context = context;
        this.items = objects;
        listener = this;
        this.callback = callback;
        this.session = new PrefsManager(context);
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setCancelable(false);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        allItems = new ArrayList<Slab>();
        allItems.addAll(this.items);
        visibleCopy = new ArrayList<Slab>();
        visibleCopy.addAll(this.items);
    }

    @Override
    public long getHeaderId(int position) {
        // Groups rows into blocks of 100 under one header by integer division: positions 0 to 99
        // give id 0, and 100 to 199 give id 1.
        return position / 100;
    }

    public int getCount() {
        return items.size();
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Inflates list_header on first use; HeaderHolder holds no views and nothing is bound, so
     * every header looks the same and a recycled one is returned as it is.
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_header, parent, false);
            HeaderHolder holder = new HeaderHolder();
            convertView.setTag(holder);
        } else {
            HeaderHolder holder = (HeaderHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Every field is set again on each call, because a recycled view still shows the text of the
     * row it last displayed.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        RequestHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_request, parent, false);
            holder = new RequestHolder();
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.amount = (TextView) convertView.findViewById(R.id.amt);
            holder.mode = (TextView) convertView.findViewById(R.id.mode);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.bank = (TextView) convertView.findViewById(R.id.bank);
            holder.accountNumber = (TextView) convertView.findViewById(R.id.accountnumber);
            holder.acceptButton = (TextView) convertView.findViewById(R.id.accept);
            holder.rejectButton = (TextView) convertView.findViewById(R.id.reject);
            // This adapter handles the clicks of all rows, so the listener is set once at
            // inflation; which row was clicked comes from the tags set further down.
            holder.acceptButton.setOnClickListener(this);
            holder.rejectButton.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (RequestHolder) convertView.getTag();
        }

        try {
            if (items.size() > 0) {
                if (items != null) {
                    holder.username.setText(items.get(position).getUsername());
                    holder.name.setText(items.get(position).getName());
                    holder.mode.setText(items.get(position).getMode());
                    // The amount string is shown with AppConstants.rupeePrefix in front of it,
                    // unchanged otherwise.
                    holder.amount.setText(AppConstants.rupeePrefix + items.get(position).getAmount());
                    holder.type.setText(items.get(position).getType());
                    holder.bank.setText(items.get(position).getBank());
                    holder.accountNumber.setText(items.get(position).getAccountNumber());

                    try {
                        // The literal text "null" is shown as it is rather than parsed.
                        if (!items.get(position).getTime().equals("null")) {
                            // Reads the time as year-month-day with a 'T' and a 24-hour clock, and
                            // writes it as day-month-year with a 12-hour clock; for example the
                            // time part 14:05:00 becomes 02:05 followed by the default locale's PM
                            // marker.
                            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(items.get(position).getTime());
                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                            String time = format.format(date);
                            holder.time.setText(time);
                        } else {
                            holder.time.setText(items.get(position).getTime());
                        }
                    } catch (Exception e) {
                        holder.time.setText(items.get(position).getTime());
                        AppLogger.getInstance().setTag(TAG);
                        AppLogger.getInstance().log(e);
                        e.printStackTrace();
                    }

                    // Set on every bind because a recycled view can move to another position;
                    // onClick reads the index back from these tags.
                    holder.acceptButton.setTag(position);
                    holder.rejectButton.setTag(position);
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Matches the query as a lowercase substring using the default locale, checking amount,
     * account number, type, bank, username and name in that order; the else-if chain adds an item
     * at most once. An empty query restores the whole snapshot, and "sbi", for example, keeps a
     * request whose bank is "SBI".
     */
    public void filterRequests(String query) {
        try {
            query = query.toLowerCase(Locale.getDefault());
            // The list is emptied first; if a field is null partway through, the exception skips
            // notifyDataSetChanged and the catch logs it, leaving only the items added so far.
            items.clear();
            if (query.length() == 0) {
                items.addAll(allItems);
            } else {
                Iterator<Slab> iterator = allItems.iterator();

                while (iterator.hasNext()) {
                    Slab item = iterator.next();
                    if (item.getAmount().toLowerCase(Locale.getDefault()).contains(query)) {
                        items.add(item);
                    } else if (item.getAccountNumber().toLowerCase(Locale.getDefault()).contains(query)) {
                        items.add(item);
                    } else if (item.getType().toLowerCase(Locale.getDefault()).contains(query)) {
                        items.add(item);
                    } else if (item.getBank().toLowerCase(Locale.getDefault()).contains(query)) {
                        items.add(item);
                    } else if (item.getUsername().toLowerCase(Locale.getDefault()).contains(query)) {
                        items.add(item);
                    } else if (item.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                        items.add(item);
                    }
                }
            }

            // Makes the list redraw with the new count and rows.
            notifyDataSetChanged();
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    /**
     * The index comes from the tag set in getView; both confirm handlers look the request up in
     * items when confirm is pressed, not when the button is clicked.
     */
    public void onClick(View view) {
        try {
            // A view without an Integer tag throws here, and the catch below logs it.
            final int position = (Integer) view.getTag();
            int viewId = view.getId();
            if (viewId == R.id.accept) {
                new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE).setTitleText(this.context.getResources().getString(R.string.are)).setContentText(this.context.getResources().getString(R.string.accept_my)).setCancelText(this.context.getResources().getString(R.string.no)).setConfirmText(this.context.getResources().getString(R.string.yes)).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog builder) {
                        builder.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog builder) {
                        builder.dismiss();
                        // Stored before sending so that onResult can follow a "CRDR" reply with a
                        // status update for this request.
                        RequestAdapter.this.pendingRequestId = RequestAdapter.this.items.get(position).getRequestId();
                        // Sends the row's username as the user id, its amount, payment mode id and
                        // type, and the text "Accept" as payment info.
                        RequestAdapter.this.sendAcceptRequest(RequestAdapter.this.items.get(position).getUsername(), RequestAdapter.this.items.get(position).getAmount(), "Accept", RequestAdapter.this.items.get(position).getPaymentModeId(), RequestAdapter.this.items.get(position).getType());
                    }
                }).show();
            } else if (viewId == R.id.reject) {
                new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE).setTitleText(this.context.getResources().getString(R.string.are)).setContentText(this.context.getResources().getString(R.string.reject_my)).setCancelText(this.context.getResources().getString(R.string.no)).setConfirmText(this.context.getResources().getString(R.string.yes)).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog builder) {
                        builder.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog builder) {
                        builder.dismiss();
                        // Reject sends status "2" for the row's request id and leaves
                        // pendingRequestId as it was.
                        RequestAdapter.this.sendRejectRequest(RequestAdapter.this.items.get(position).getRequestId(), "2");
                    }
                }).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    /**
     * The accept dialog passes the literal "Accept" as paymentInfo.
     */
    private void sendAcceptRequest(String username, String amount, String paymentInfo, String paymentModeId, String requestType) {
        try {
            // Without a network, only a warning is shown: no progress dialog opens and nothing is
            // sent, so nothing waits for a reply.
            if (NetworkUtils.Companion.isNetworkAvailable(this.context)) {
                this.progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                this.showProgress();
                // Every request carries the session's API token and the JSON format key; the other
                // keys come from AppConstants.
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, this.session.getApiToken());
                params.put(AppConstants.userIdKey, username);
                params.put(AppConstants.amountParamKey, amount);
                params.put(AppConstants.paymentModeIdKey, paymentModeId);
                params.put(AppConstants.paymentInfoKey, paymentInfo);
                params.put(AppConstants.typeKey, requestType);
                params.put(AppConstants.formatKey, AppConstants.jsonKey);
                // Posts to addBalanceUrl; the reply comes back to onResult through listener.
                RequestSender.getInstance(this.context).send(this.listener, AppConstants.addBalanceUrl, params);
            } else {
                (new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(this.context.getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    /**
     * Follows the same steps as sendAcceptRequest, but posts only the request id and status to
     * updatePaymentRequestStatusUrl through RejectSender.
     */
    private void sendRejectRequest(String requestId, String status) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(this.context)) {
                this.progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                this.showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, this.session.getApiToken());
                params.put(AppConstants.paymentRequestIdKey, requestId);
                params.put(AppConstants.statusKey, status);
                params.put(AppConstants.formatKey, AppConstants.jsonKey);
                RejectSender.getInstance(this.context).send(this.listener, AppConstants.updatePaymentRequestStatusUrl, params);
            } else {
                (new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(this.context.getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    /**
     * Same endpoint and parameters as a reject, but sent through StatusSender. It is called only
     * from onResult.
     */
    private void sendStatusUpdate(String requestId, String status) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(this.context)) {
                this.progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                this.showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, this.session.getApiToken());
                params.put(AppConstants.paymentRequestIdKey, requestId);
                params.put(AppConstants.statusKey, status);
                params.put(AppConstants.formatKey, AppConstants.jsonKey);
                // Its reply is also delivered to onResult and handled by the same status checks as
                // the other requests.
                StatusSender.getInstance(this.context).send(this.listener, AppConstants.updatePaymentRequestStatusUrl, params);
            } else {
                (new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(this.context.getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    /**
     * Shows the dialog only if it is not already on screen, so starting a second request while one
     * is shown does not show it twice.
     */
    private void showProgress() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

    }

    /**
     * Dismisses only when showing, so a reply that arrives with no dialog open does nothing here.
     */
    private void hideProgress() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }

    public void onResult(String status, String message) {
        try {
            // Runs first on every reply, so the dialog closes whatever the status is; the "CRDR"
            // path reopens it through sendStatusUpdate.
            this.hideProgress();
            // A null status throws on equals, and the catch logs it after the progress has already
            // been hidden.
            if (status.equals("CRDR")) {
                if (this.pendingRequestId != null) {
                    // Sends status "1", using "0" as the id when no accept was recorded.
                    // sendStatusUpdate opens the progress dialog again until its own reply arrives.
                    this.sendStatusUpdate(this.pendingRequestId, "1");
                } else {
                    this.sendStatusUpdate("0", "1");
                }

                (new SweetAlertDialog(this.context, SweetAlertDialog.SUCCESS_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(message).show();
            } else if (status.equals("ACCEPT")) {
                // An ACCEPT reply only notifies the callback and shows no dialog.
                if (this.callback != null) {
                    this.callback.onActionDone(null, null, null);
                }
            } else if (status.equals("REJECT")) {
                // A REJECT reply notifies the callback and then shows the server's message as a
                // success; FAILED, ERROR and any other status show the same warning with that
                // message.
                if (this.callback != null) {
                    this.callback.onActionDone(null, null, null);
                }

                (new SweetAlertDialog(this.context, SweetAlertDialog.SUCCESS_TYPE)).setTitleText(this.context.getString(R.string.success)).setContentText(message).show();
            } else if (status.equals("FAILED")) {
                (new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(message).show();
            } else if (status.equals("ERROR")) {
                (new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(message).show();
            } else {
                (new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)).setTitleText(this.context.getString(R.string.oops)).setContentText(message).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }
}
