package recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveza.R;

import java.util.List;

import app.adapter.BaseItemAdapter;
import app.logging.AppLogger;
import app.model.MenuItem;

/*This adapter class is used to show the services on UI grid view*/
public class ServiceGridAdapter extends BaseItemAdapter<String>
{
    private List<MenuItem> items; /*list of the services*/
    private Context context; /*storing the context*/
    private String title; /*string holder*/
    private LayoutInflater inflater; /*object for fetching the layout inflater*/
    private static final String TAG = ServiceGridAdapter.class.getSimpleName();  /*getting the class name*/

    /**
     * Keeps the caller's list itself, not a copy, so changes made to that list show on the next
     * redraw.
     */
    public ServiceGridAdapter(Context c, List<MenuItem> objects, String title)
    {
        context = c;
        items = objects;
        this.title = title;

        /*getting the layout inflater*/
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    /*
 Static reference hold for saving the resources
 */
    static class ServiceGridHolder
    {
        ImageView icon;
        TextView label;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ServiceGridHolder holder = null;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.gridview_layout, parent, false);

            holder = new ServiceGridHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.android_gridview_image);//getting the service logo
            holder.label = (TextView) convertView.findViewById(R.id.android_gridview_text);//getting the service label
            convertView.setTag(holder);
        }
        else
        {
            holder = (ServiceGridHolder) convertView.getTag();//reusing the stored holder
        }

        // Any binding error, such as a position past the end of the list, is logged and the cell
        // is returned showing whatever it held before.
        try
        {
            if (items.size() > 0)
            {
                if (items != null)
                {
                    holder.icon.setImageResource(items.get(position).getIconRes());
                    holder.label.setText(items.get(position).getLabel());
                }
            }
        }
        catch (Exception e)
        {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().log(e);
        }

        return convertView;
    }

}
