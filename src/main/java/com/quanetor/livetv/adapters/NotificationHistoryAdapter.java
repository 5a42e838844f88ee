package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.NotificationDB;
import com.quanetor.livetv.common.Common;

import android.view.LayoutInflater;

import java.util.List;

/**
 * Shows stored notifications. The list is kept by reference, so changes to it only show after a
 * notify call such as refreshList.
 */
public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.ViewHolder> {
    private List<NotificationDB> listdata;
    private Context mContext;
    private NotificationClickBtn clickBtn;

    public NotificationHistoryAdapter(Context mContext,List<NotificationDB> listdata, NotificationClickBtn clickBtn) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.mContext=mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_his_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final NotificationDB myListData = listdata.get(position);
        holder.desc_txt.setText(myListData.getPayload().message);


        Common.LoadImage(myListData.getPayload().bigPictureUrl,holder.noti_img,holder.blur_img);


        // The time is set only for a non-null, non-empty timestamp; parseLong throws on any
        // non-numeric value.
        if(myListData.getPayload().timestamp!=null && !myListData.getPayload().timestamp.equalsIgnoreCase(""))
        {
            holder.time_txt.setText(Common.timestampToDate(Long.parseLong(myListData.getPayload().timestamp),"MMMM dd, yyyy HH:mm a"));
        }


        holder.share_noti_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.shortedLink(mContext,myListData.getPayload().message,myListData.getPayload().landingUrl,false);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click callback is optional; with a null clickBtn, row taps do nothing. The
                // index passed is the position captured at bind time.
                if(clickBtn!=null)
                {
                    clickBtn.onNotificationClickListner(position);
                }
            }
        });

        // An isRead of "0" means unread: the badge is shown and the text is bold. Any other value
        // hides the badge. getIsRead must not return null.
        if(myListData.getIsRead().equalsIgnoreCase("0"))
        {
            holder.unread_txt.setVisibility(View.VISIBLE);

            // If the bold font fails to load, the error is only logged and the text keeps its
            // current typeface.
            try {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                holder.desc_txt.setTypeface(typeface);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }else {
            holder.unread_txt.setVisibility(View.GONE);

            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),  "icomoon.ttf");
            holder.desc_txt.setTypeface(typeface);
        }
    }



    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public List<NotificationDB> getListdata() {
        return listdata;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public @BindView(R.id.noti_img)
        ImageView noti_img;
        public @BindView(R.id.blur_img)
        View blur_img;
        public @BindView(R.id.desc_txt)
        TextView desc_txt;
        public @BindView(R.id.time_txt)
        TextView time_txt;
        public @BindView(R.id.share_noti_iv)
        ImageView share_noti_iv;
        public @BindView(R.id.unread_txt)
        TextView unread_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NotificationClickBtn {
        void onNotificationClickListner(int pos);
    }

    /**
     * Swaps in the new list and redraws every row, without per-item change animations.
     */
    public void refreshList(List<NotificationDB> listdata)
    {
        this.listdata=listdata;
        notifyDataSetChanged();
    }


}
