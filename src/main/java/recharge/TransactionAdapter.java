/*
 * Shows recharge transactions in a RecyclerView and filters them by a search query. The
 * constructor keeps a snapshot of the given list; filterTransactions clears the caller's list and
 * refills it from that snapshot, then notifyDataSetChanged makes the RecyclerView rebind rows
 * through onBindViewHolder. onBindViewHolder writes each Merchant field after a fixed English
 * label and reformats the time whenever the session's date-format setting is not the text "null".
 */
package recharge;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyveza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.Merchant;

import prefs.PrefsManager;
import app.logging.AppLogger;

/*This adapter class is used to show the transactions on UI*/
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder>
{
    /**
     * The caller's own list object: filterTransactions empties and refills it in place, and
     * getItemCount reports its size.
     */
    private List<Merchant> items; /*list of the transactions*/
    /**
     * Copy of the list taken in the constructor; every filter starts from it, so entries added to
     * the caller's list later are not in it.
     */
    private List<Merchant> allItems;
    private Context context; /*storing the context*/
    private LayoutInflater inflater; /*object for fetching the layout inflater*/
    /**
     * Read in onBindViewHolder only to decide whether the time is reformatted.
     */
    private PrefsManager session; /*session preferences*/
    private ProgressDialog progressDialog; /*holder for showing progress*/
    private static final String TAG = TransactionAdapter.class.getSimpleName();

    /*class for transaction holder*/
    public class TransactionHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView providerName;
        TextView mobileNumber;
        TextView rechargeAmount;
        TextView opTransId;
        TextView transactionStatus;
        TextView requestId;
        TextView transactionId;
        TextView time;

        //defining the transaction holder
        public TransactionHolder(View itemView)
        {
            // All views are looked up once per holder; the RecyclerView reuses holders, so binding
            // only sets text.
            super(itemView);
            providerName = (TextView) itemView.findViewById(R.id.provider_name);//defining the provider name
            mobileNumber = (TextView) itemView.findViewById(R.id.mobile_no);//defining the provider mobile number
            rechargeAmount = (TextView) itemView.findViewById(R.id.amount);//defining the recharge amount
            opTransId = (TextView) itemView.findViewById(R.id.op_transid);//defining the operator id
            transactionStatus = (TextView) itemView.findViewById(R.id.trans_status);//setting up the transaction status
            requestId = (TextView) itemView.findViewById(R.id.reqid);//setting up the request id
            transactionId = (TextView) itemView.findViewById(R.id.tranid);//setting up the transaction id
            time = (TextView) itemView.findViewById(R.id.time);//setting up the transaction time
        }


        @Override
        public void onClick(View v)
        {

        }
    }

    /**
     * The snapshot copies the list as it is at this point, so the list should be filled before the
     * adapter is built.
     */
    public TransactionAdapter(Context context, List<Merchant> items)
    {
        this.context = context;
        this.items = items;
        this.session = new PrefsManager(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.allItems = new ArrayList<Merchant>();
        this.allItems.addAll(this.items);
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setCancelable(false);
    }

    /*filtering the transactions by the given query*/
    public void filterTransactions(String query)
    {
        try
        {
            // Matches the query as a lowercase substring using the default locale, checking
            // amount, mobile number, provider, status, request id and transaction id in that
            // order; each item is added at most once. For example, "success" keeps every
            // transaction whose status contains "Success", and an empty query restores the whole
            // snapshot.
            query = query.toLowerCase(Locale.getDefault());
            // If a field is null partway through, the exception skips notifyDataSetChanged and
            // leaves only the items added so far.
            this.items.clear();
            if (query.length() == 0)
            {
                this.items.addAll(this.allItems);
            }
            else
            {
                Iterator<Merchant> iterator = this.allItems.iterator();

                while (iterator.hasNext())
                {
                    Merchant item = iterator.next();
                    if (item.getRechargeAmount().toLowerCase(Locale.getDefault()).contains(query))
                    {
                        this.items.add(item);
                    }
                    else if (item.getMobileNumber().toLowerCase(Locale.getDefault()).contains(query))
                    {
                        this.items.add(item);
                    }
                    else if (item.getProviderName().toLowerCase(Locale.getDefault()).contains(query))
                    {
                        this.items.add(item);
                    }
                    else if (item.getTransactionStatus().toLowerCase(Locale.getDefault()).contains(query))
                    {
                        this.items.add(item);
                    }
                    else if (item.getRequestId().toLowerCase(Locale.getDefault()).contains(query))
                    {
                        this.items.add(item);
                    }
                    else if (item.getTransactionId().toLowerCase(Locale.getDefault()).contains(query))
                    {
                        this.items.add(item);
                    }
                }
            }

            // Rebinds every row, since filtering can change any position and the count.
            this.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the parent's context and attachToRoot false, because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_transaction, parent, false);
        return new TransactionHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position)
    {
        try
        {
            // An empty list binds nothing and leaves the row's views as they are.
            if (this.items.size() > 0 && this.items != null)
            {
                holder.providerName.setText("Provider Name : " + this.items.get(position).getProviderName());
                holder.mobileNumber.setText("Mobile Number : " + this.items.get(position).getMobileNumber());
                holder.rechargeAmount.setText("Recharge Amount : " + this.items.get(position).getRechargeAmount());
                holder.opTransId.setText("OP Trans. ID : " + this.items.get(position).getOpTransId());
                holder.transactionStatus.setText("Transaction Status : " + this.items.get(position).getTransactionStatus());
                holder.requestId.setText("Req. ID : " + this.items.get(position).getRequestId());
                holder.transactionId.setText("Trans. ID : " + this.items.get(position).getTransactionId());

                try
                {
                    /*fetching the date for showing it into proper format in time row*/
                    if (!this.session.getDateFormat().equals("null"))
                    {
                        // The choice depends on the session setting, not on the item: the item's
                        // time must still match the pattern or the catch below applies. For
                        // example, the time part 14:05:00 stays 14:05:00 and is preceded by the
                        // short day name and the full month name of the default locale.
                        Date date = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(this.items.get(position).getTime());
                        SimpleDateFormat format = new SimpleDateFormat("EE dd MMMM yyyy HH:mm:ss");
                        String formatted = format.format(date);
                        holder.time.setText("Time : " + formatted);
                    }
                    else
                    {
                        holder.time.setText("Time : " + this.items.get(position).getTime());
                    }
                }
                catch (Exception e)
                {
                    // On a parse failure the raw time string is shown after the label, and the
                    // error is logged.
                    holder.time.setText("Time : " + this.items.get(position).getTime());
                    AppLogger.getInstance().setTag(TAG);
                    AppLogger.getInstance().log(e);
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount()
    {
        // Reports the size of the filtered list, so rows removed by a filter disappear.
        return this.items.size();
    }
}
