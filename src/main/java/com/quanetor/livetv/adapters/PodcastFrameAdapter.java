/*
 * Shows podcast items in a carousel that never runs out. The item count is reported as
 * Integer.MAX_VALUE, and each position is mapped back into the list by modulo, so the items repeat
 * endlessly. A row shows the item's title, its time since modification, an icon chosen by the
 * active flag, and its image, and a tap opens the details screen with baseUrl and the item id.
 * refreshList swaps in a new list and setBaseUrl changes the URL sent on later taps.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.TimeAgo;
import com.quanetor.livetv.screens.PodcastDetailsActivity;

import android.view.LayoutInflater;

import java.util.Date;
import java.util.List;

public class PodcastFrameAdapter extends RecyclerView.Adapter<PodcastFrameAdapter.ViewHolder> {
    private List<ItemsItem> listdata;
    private Context mContext;
    /**
     * Stays empty until setBaseUrl is called.
     */
    private String baseUrl = "";


    public PodcastFrameAdapter(Context mContext, List<ItemsItem> listdata, AudioTrackClick audioTrackClick) {
        this.listdata = listdata;
        this.mContext = mContext;
        this.trackClick=audioTrackClick;
    }


    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public int getItemCount() {
        // Reports an effectively endless count; onBindViewHolder wraps positions. With three
        // items, position 7 shows item 7 % 3 = 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty list leaves the row unbound, and it also avoids a modulo by zero, which would
        // throw ArithmeticException.
        if (listdata.size() > 0) {


            final ItemsItem myListData = listdata.get(position % listdata.size());
            holder.news_title_txt.setText(Html.fromHtml(myListData.getTitle()));

            // getModifiedDate is called here with no null check. An empty value hides the time
            // view, and otherwise the value is read as epoch seconds.
            if (!myListData.getModifiedDate().equalsIgnoreCase("")) {
                Date date = new Date(Long.parseLong(myListData.getModifiedDate()) * 1000L);
                TimeAgo timeAgo = new TimeAgo(mContext);
                holder.time_txt.setText(timeAgo.getTimeAgo(date));
                holder.time_txt.setVisibility(View.VISIBLE);
            } else {

                holder.time_txt.setVisibility(View.GONE);

            }

            // Active items show the play icon, and all others show the headset icon.
            if(myListData.isActive()){
                holder.play_iv.setImageResource(R.drawable.ic_play_circle);
            }
            else{
                holder.play_iv.setImageResource(R.drawable.ic_headset_mic);
            }

            // The URL is domain + name, or domain + width_height + "/" + name when resize is set.
            String finalImgUrl = myListData.getImageDomain() + myListData.getImageName();
            if (myListData.isResize()) {
                String width = String.valueOf(Common.getWidth(holder.news_iv));
                String height = String.valueOf(Common.getHeight(holder.news_iv));
                finalImgUrl = myListData.getImageDomain() + width + "_" + height + "/" + myListData.getImageName();
            }
            Common.LoadImage(finalImgUrl, holder.news_iv, holder.blur_img);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(mContext, PodcastDetailsActivity.class);
                    // The field is read when the row is tapped, so a setBaseUrl call made after
                    // binding still takes effect.
                    i.putExtra("baseurl", baseUrl);
                    i.putExtra("id", myListData.getId());
                    mContext.startActivity(i);
                    // When shown inside a details screen, that screen is finished once the new one
                    // has started.
                    if (mContext instanceof PodcastDetailsActivity) {
                        ((PodcastDetailsActivity) mContext).finish();
                    }

                }
            });
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every row, so viewType is ignored.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_podcast_top, parent, false);
        return new ViewHolder(listItem);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_title_txt)
        public TextView news_title_txt;
        @BindView(R.id.news_iv)
        public ImageView news_iv;
        @BindView(R.id.blur_img)
        public View blur_img;
        @BindView(R.id.time_txt)
        public TextView time_txt;
        @BindView(R.id.item_ll)
        public LinearLayout item_ll;
        @BindView(R.id.play_iv)
        public ImageView play_iv;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Replaces the list reference and redraws every row; positions keep wrapping over the new
     * size.
     */
    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();

    }

    public void setBaseUrl(String baseUrl) {

        this.baseUrl = baseUrl;
    }

    /**
     * Set by the constructor.
     */
    private AudioTrackClick trackClick;
    /**
     * Callback that receives a row position; an instance is passed to the constructor.
     */
    public interface AudioTrackClick {
        public void onAudioTrackClickListner(int position);
    }
}
