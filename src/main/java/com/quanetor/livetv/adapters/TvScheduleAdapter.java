/*
 * Lists TV programme entries in a RecyclerView, one settings_alarm_item row each. A row shows the
 * programme name, a start-end time range and an optional check icon. When isShowCheck is set, the
 * icon reflects the item's active flag. Tapping the icon flips the flag in the list and writes the
 * change through DBManager.updateAlarm. It then swaps the icon at once, without a rebind.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.database.DBManager;

import java.util.List;

public class TvScheduleAdapter extends RecyclerView.Adapter<TvScheduleAdapter.ViewHolder> {
    private List<ItemsItem> listdata;
    private Context mContext;

    private DBManager dbManager;
    /**
     * This is fixed for the adapter's lifetime, and when false the check icon is hidden on every
     * row.
     */
    private boolean isShowCheck;
    public TvScheduleAdapter(Context context,List<ItemsItem> listdata, DBManager dbManager, boolean isShowCheck) {
        this.listdata = listdata;
        this.mContext = context;
        this.dbManager = dbManager;
        this.isShowCheck = isShowCheck;
    }

    @NonNull
    @Override
    public TvScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_alarm_item, parent,
                false);
        TvScheduleAdapter.ViewHolder viewHolder = new TvScheduleAdapter.ViewHolder(view);
        return viewHolder;
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView")
            final int position) {
        final ItemsItem myListData = listdata.get(position);
        holder.text_tv.setText(Html.fromHtml(myListData.getProgramme()));
        // Start and end times are shown exactly as stored, e.g. 20:00 and 21:00 give "20:00 -
        // 21:00".
        holder.desc_tv.setText(myListData.getStartTime()+" - "+myListData.getEndTime());
        if(isShowCheck){
            holder.active_img.setVisibility(View.VISIBLE);
            if (myListData.isActive()){
                holder.active_img.setImageResource(R.drawable.ic_check_active);
            } else{
                holder.active_img.setImageResource(R.drawable.ic_check_inactive);
            }
        } else {
            holder.active_img.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is hidden, but a view set to GONE receives
        // no taps.
        holder.active_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the captured item but updates listdata.get(position). Both are the
                // same object as long as the list has not been replaced since this bind.
                if (myListData.isActive()){
                    listdata.get(position).setActive(false);
                    // Deactivating writes "1" for the item's id.
                    dbManager.updateAlarm(listdata.get(position).getId(),"1");
                    // The icon is changed directly, so the row updates without notifyItemChanged.
                    holder.active_img.setImageResource(R.drawable.ic_check_inactive);
                } else{
                    listdata.get(position).setActive(true);
                    // Activating writes "0" for the item's id.
                    dbManager.updateAlarm(listdata.get(position).getId(),"0");
                    holder.active_img.setImageResource(R.drawable.ic_check_active);
                }

            }
        });
    }


    /**
     * Replaces the list reference and redraws every row, which resets each icon from its item's
     * active flag.
     */
    public void refreshList(List<ItemsItem> listitem) {
        this.listdata = listitem;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        public TextView text_tv;
        @BindView(R.id.desc_tv)
        public TextView desc_tv;
        @BindView(R.id.active_img)
        public ImageView active_img;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
