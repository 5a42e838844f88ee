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

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.database.DBManager;

import java.util.List;
import java.util.Locale;

/**
 * TV-schedule reminder rows: programme, "start - end" and a check icon. A tap on the icon turns
 * the show's reminder on or off and saves it in the schedule alarm table under the show id, where
 * is_on "0" means on (as SettingsActivity reads it back), and sets or cancels the daily reminder
 * for the show's start time.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {
    private List<ItemsItem> listdata;
    private Context mContext;
    private DBManager dbManager;
    private boolean isShowCheck;

    public SettingsAdapter(Context context, List<ItemsItem> listdata, DBManager dbManager, boolean isShowCheck) {
        this.listdata = listdata;
        this.mContext = context;
        this.dbManager = dbManager;
        this.isShowCheck = isShowCheck;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_alarm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ItemsItem myListData = listdata.get(position);
        holder.text_tv.setText(Html.fromHtml(myListData.getProgramme()));
        holder.desc_tv.setText(myListData.getStartTime() + " - " + myListData.getEndTime());
        if (isShowCheck) {
            holder.active_img.setVisibility(View.VISIBLE);
            holder.active_img.setImageResource(myListData.isActive() ? R.drawable.ic_check_active : R.drawable.ic_check_inactive);
        } else {
            holder.active_img.setVisibility(View.GONE);
        }

        holder.active_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myListData.isActive()) {
                    myListData.setActive(false);
                    dbManager.updateScheduleAlarm(myListData.getShowId(), "1");
                    setReminder(myListData, false);
                    holder.active_img.setImageResource(R.drawable.ic_check_inactive);
                } else {
                    myListData.setActive(true);
                    dbManager.updateScheduleAlarm(myListData.getShowId(), "0");
                    setReminder(myListData, true);
                    holder.active_img.setImageResource(R.drawable.ic_check_active);
                }
            }
        });
    }

    /**
     * Schedules (on) or cancels (off) the daily reminder for the show at its start time, keyed by
     * the show id. Start times read as "22:30" or "10:30 PM"; a time that reads as neither sets no
     * reminder.
     */
    private void setReminder(ItemsItem item, boolean on) {
        String time = item.getStartTime().trim().toUpperCase(Locale.ENGLISH);
        boolean pm = time.endsWith("PM"), am = time.endsWith("AM");
        if (pm || am)
            time = time.substring(0, time.length() - 2).trim();
        String[] hm = time.split(":");
        int hour, min;
        try {
            hour = Integer.parseInt(hm[0].trim());
            min = Integer.parseInt(hm[1].trim());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            Common.showLog("No reminder for start time " + item.getStartTime());
            return;
        }
        if (pm && hour < 12)
            hour += 12;
        if (am && hour == 12)
            hour = 0;
        Common.setUpAlarmSchedule(mContext, Html.fromHtml(item.getProgramme()).toString(), item.getShowId().hashCode(), hour, min, on);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text_tv;
        public TextView desc_tv;
        public ImageView active_img;

        public ViewHolder(View itemView) {
            super(itemView);
            text_tv = itemView.findViewById(R.id.text_tv);
            desc_tv = itemView.findViewById(R.id.desc_tv);
            active_img = itemView.findViewById(R.id.active_img);
        }
    }
}
