/*
 * Shows a list of MenuItem rows, each with a name and a check image, and lets the user toggle a
 * row's selection. onBindViewHolder picks one of four drawables from the item's active and
 * selected flags and disables the image for inactive items. A tap flips the selected flag in the
 * shared list, writes the new state through DBManager.updateAlarm and
 * Common.setUpCategoryOnFirebase, and swaps the image in place. refreshList replaces the whole
 * list and redraws every row.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.database.DBManager;

import android.view.LayoutInflater;

import java.util.List;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.ViewHolder> {
    /**
     * The adapter holds this list by reference, so getListdata returns the same list whose
     * selected flags the click handler changes.
     */
    private List<MenuItem> listdata;
    private Context mContext;
    private DBManager dbManager;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_settings_alarm_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    public NotificationSettingsAdapter(Context mContext, List<MenuItem> listdata, DBManager dbManager) {
        this.listdata = listdata;
        this.mContext=mContext;
        this.dbManager=dbManager;
    }



    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public List<MenuItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MenuItem myListData = listdata.get(position);
        holder.text_tv.setText(myListData.getName());
        // Four images cover the cases: active and selected gives ic_check_active, active only
        // gives ic_check_inactive, selected but inactive gives ic_check_active_off, and neither
        // gives ic_check_inactive_off.
        if(myListData.isActive())
        {
            holder.active_img.setEnabled(true);

            if(myListData.isSelected())
            {
                holder.active_img.setImageResource(R.drawable.ic_check_active);
            }else
            {
                holder.active_img.setImageResource(R.drawable.ic_check_inactive);
            }
        }else
        {
            // A tap on a disabled view does not reach its click listener, so inactive rows are not
            // toggled by touch even though the listener below is still attached.
            holder.active_img.setEnabled(false);

            if(myListData.isSelected())
            {
                holder.active_img.setImageResource(R.drawable.ic_check_active_off);
            }else
            {
                holder.active_img.setImageResource(R.drawable.ic_check_inactive_off);
            }
        }


        // The current state comes from myListData, captured at bind time, and the updates go to
        // listdata.get(position). The image is set directly rather than by rebinding the row.
        // Deselecting passes "1" to updateAlarm and false to Firebase, while selecting passes "0"
        // and true.
        holder.active_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myListData.isSelected())
                {
                    listdata.get(position).setSelected(false);
                    dbManager.updateAlarm(listdata.get(position).getId(),"1");
                    Common.setUpCategoryOnFirebase(listdata.get(position).getId(),false);
                    holder.active_img.setImageResource(R.drawable.ic_check_inactive);
                }else
                {
                    listdata.get(position).setSelected(true);
                    dbManager.updateAlarm(listdata.get(position).getId(),"0");
                    Common.setUpCategoryOnFirebase(listdata.get(position).getId(),true);
                    holder.active_img.setImageResource(R.drawable.ic_check_active);
                }
            }
        });

    }




    /**
     * ButterKnife.bind fills text_tv and active_img through
     * NotificationSettingsAdapter$ViewHolder_ViewBinding, which throws if either id is missing
     * from notification_settings_alarm_item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public @BindView(R.id.text_tv) TextView text_tv;
        public @BindView(R.id.active_img) ImageView active_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Swaps in a new list reference and calls notifyDataSetChanged, so every visible row is
     * rebound and the old list is no longer read.
     */
    public void refreshList(List<MenuItem> listdata)
    {
        this.listdata=listdata;
        notifyDataSetChanged();
    }


}
