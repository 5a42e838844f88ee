/*
 * Binds discovery news items to an endless list of cards showing a title, a relative modified time
 * and an image, and opens a video or story screen on tap. Positions wrap with a modulo over
 * listdata. Each bind builds the image URL, optionally sized by the image view, and loads it
 * through Common together with the blur view. setBaseUrl supplies the base URL handed to the
 * opened screens, and refreshList replaces the data.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.TimeAgo;

import android.view.LayoutInflater;

import java.util.Date;
import java.util.List;

public class DiscoverFrameAdapter extends RecyclerView.Adapter<DiscoverFrameAdapter.ViewHolder> {
    private List<ItemsItem> listdata;
    private Context mContext;
    /**
     * Stays empty until setBaseUrl is called; clicks read it at click time, so a later set also
     * reaches rows already bound.
     */
    private String baseUrl = "";

    public DiscoverFrameAdapter(Context mContext, List<ItemsItem> listdata) {
        this.listdata = listdata;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public DiscoverFrameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.discoverframe_item, parent, false);
        DiscoverFrameAdapter.ViewHolder viewHolder = new DiscoverFrameAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    // Endless list: positions wrap around the data in onBindViewHolder
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverFrameAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (listdata.size() > 0) {
            final ItemsItem myListData = listdata.get(position % listdata.size());


            // Titles may carry HTML markup, which Html.fromHtml turns into styled text.
            holder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
            // An empty date hides the time line; any other value must parse as a whole number, or
            // parseLong throws.
            if (!myListData.getModifiedDate().equalsIgnoreCase("")) {
                // Modified date is given in seconds
                Date date = new Date(Long.parseLong(myListData.getModifiedDate()) * 1000);
                // For example, "90" becomes a Date 90000 ms after the epoch, which TimeAgo turns
                // into the shown text.
                TimeAgo timeAgo = new TimeAgo(mContext);
                String timeStr = timeAgo.getTimeAgo(date);
                holder.date_time_txt.setText(timeStr);
                holder.date_time_txt.setVisibility(View.VISIBLE);
            } else {
                holder.date_time_txt.setVisibility(View.GONE);
            }
            // The default URL is the domain plus the file name; for example, "A" and "b.jpg" give
            // "Ab.jpg".
            String imgUrl = myListData.getImageDomain() + myListData.getImageName();
            if (myListData.isResize()) {
                // Resized items insert the measured height of news_iv; with a height of 240 the
                // same parts give "A-_240/b.jpg".
                int screenImageWidth = Common.getHeight(holder.news_iv);
                screenImageWidth = screenImageWidth - 0;
                imgUrl = myListData.getImageDomain() + "-_" + screenImageWidth + "/" + myListData.getImageName();
            }
            Common.LoadImage(imgUrl, holder.news_iv, holder.blur_img);
            holder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A content type of "video", in any case, opens video details; every other
                    // type opens the story view.
                    if (myListData.getContentType().equalsIgnoreCase("video"))
                        Common.lunchVideoDetailsActivity(mContext, myListData.getId(), baseUrl, false);
                    else
                        Common.lunchStoryViewActivity(mContext, baseUrl, myListData.getId(), false, true);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull DiscoverFrameAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_title_txt)
        public TextView title_tv;
        @BindView(R.id.date_time_txt)
        public TextView date_time_txt;
        @BindView(R.id.news_iv)
        public ImageView news_iv;
        @BindView(R.id.blur_img)
        public View blur_img;
        @BindView(R.id.item_ll)
        public LinearLayout item_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
