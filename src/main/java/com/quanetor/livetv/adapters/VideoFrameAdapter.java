/*
 * Feeds a RecyclerView an effectively endless carousel that cycles through a list of ItemsItem.
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder maps each position back into the
 * list with modulo. Each card shows a title, an age label, an optional play icon and an image. A
 * click opens a video or story screen depending on the content type, with baseUrl as set through
 * setBaseUrl. refreshList swaps the list, and the wraparound then follows the new size.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.CuttableTextView;
import com.quanetor.livetv.common.TimeAgo;

import android.view.LayoutInflater;

import java.util.Date;
import java.util.List;

public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.ViewHolder> {

    private List<ItemsItem> listdata;

    private Context mContext;
    /**
     * Stays empty until setBaseUrl; click handlers read it at click time.
     */
    private String baseUrl="";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup=parent;
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.videoframe_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int i) {
            // This guard keeps the modulo below from dividing by zero. With an empty list, the row
            // keeps whatever an earlier bind put into it.
            if(listdata.size()>0) {
                // Position wraps around the list: with 3 items, position 7 shows item 7 % 3 = 1.
                ItemsItem myListData=listdata.get(i%listdata.size());
                holder.title_tv.setText(Html.fromHtml(myListData.getTitle()));

                // The date must be non-null here. A value in whole seconds such as "60" becomes
                // 60000 ms before TimeAgo formats it, and an empty string hides the label.
                if(!myListData.getModifiedDate().equalsIgnoreCase("")){
                    Date date = new Date(Long.parseLong(myListData.getModifiedDate())*1000L);
                    TimeAgo timeAgo=new TimeAgo(mContext);
                    String timeAgoStr=timeAgo.getTimeAgo(date);
                    holder.date_time_txt.setText(timeAgoStr);
                    holder.date_time_txt.setVisibility(View.VISIBLE);
                }else {
                    holder.date_time_txt.setVisibility(View.GONE);
                }

                // Only "video", matched case-insensitively, shows the play icon; every other icon
                // type hides it.
                if(myListData.getIconType().equalsIgnoreCase("video")){
                    holder.play_iv.setVisibility(View.VISIBLE);
                }else {
                    holder.play_iv.setVisibility(View.GONE);
                }

                String imageUrl=myListData.getImageDomain()+myListData.getImageName();
                if(myListData.isResize()){
                    int h=Common.getHeight(holder.news_iv);
                    // Resizing puts the view height into the path: domain "d", height 240 and name
                    // "b.jpg" give "d-_240/b.jpg".
                    imageUrl=myListData.getImageDomain()+"-_"+h+"/"+myListData.getImageName();
                }
                Common.showLog("IMAG==="+imageUrl);
                Common.LoadImage(imageUrl,holder.news_iv,holder.blur_img);

                // Set afresh on each bind so the click uses the item now wrapped to this position.
                holder.item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(myListData.getContentType().equalsIgnoreCase("video")){
                            Common.lunchVideoDetailsActivity(mContext,myListData.getId(),baseUrl,false);
                        }else {
                            Common.lunchStoryViewActivity(mContext,baseUrl,myListData.getId(),false,false);
                        }
                    }
                });
        }
    }

    /**
     * The list is kept by reference rather than copied.
     */
    public VideoFrameAdapter(Context context,List<ItemsItem> listdata) {
        this.listdata = listdata;
        this.mContext=context;
    }

    // Endless carousel: positions wrap around the list in onBindViewHolder
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
    public List<ItemsItem> getListdata() {
        return listdata;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public CuttableTextView title_tv;
        @BindView(R.id.date_time_txt)
        public TextView date_time_txt;
        @BindView(R.id.news_iv)
        public ImageView news_iv;
        @BindView(R.id.play_iv)
        public ImageView play_iv;
        @BindView(R.id.item_ll)
        public LinearLayout item_ll;
        @BindView(R.id.blur_img)
        public View blur_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void refreshList(List<ItemsItem> listdata) {
        this.listdata=listdata;
        // After the swap, positions wrap over the new list's size on the next bind.
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
