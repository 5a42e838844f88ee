/*
 * Fills a RecyclerView with one card per ItemsItem in a list, inflating video_section_item for
 * every position. Binding sets the HTML title and shows either a play or a gallery icon. It also
 * sets an age label from the modified date and loads an image, whose URL includes both view
 * dimensions when resizing is on. A card click opens video details or the story view depending on
 * the content type, passing baseUrl from setBaseUrl. refreshList replaces the list and redraws
 * every row.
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

public class VideoSectionAdapter extends RecyclerView.Adapter<VideoSectionAdapter.ViewHolder> {

    private List<ItemsItem> listdata;
    private SubItemClickBtn clickBtn;
    private Context mContext;
    private String baseUrl="";
    /**
     * Keeps the caller's list by reference; getListdata returns that same list.
     */
    public VideoSectionAdapter(Context context,List<ItemsItem> listdata, SubItemClickBtn clickBtn) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup=parent;
        View item=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_section_item, viewGroup, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final VideoSectionAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        final ItemsItem myListData = listdata.get(i);
        holder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
        // Exactly one icon is visible: "video", matched case-insensitively, shows the play icon,
        // and every other icon type shows the gallery icon.
        if(myListData.getIconType().equalsIgnoreCase("video")){
            holder.play_iv.setVisibility(View.VISIBLE);
            holder.gallery_iv.setVisibility(View.GONE);
        }else {
            holder.play_iv.setVisibility(View.GONE);
            holder.gallery_iv.setVisibility(View.VISIBLE);
        }
        // Both a null and an empty modified date hide the label. Otherwise the string is seconds
        // since the epoch, so "45" becomes 45000 ms, and non-numeric text makes parseLong throw.
        if(myListData.getModifiedDate()!=null){
            if(!myListData.getModifiedDate().equalsIgnoreCase("")){
                Date date = new Date(Long.parseLong(myListData.getModifiedDate())*1000L);
                TimeAgo timeAgo=new TimeAgo(mContext);
                String timeAgoStr=timeAgo.getTimeAgo(date);
                holder.time_txt.setText(timeAgoStr);
                holder.time_txt.setVisibility(View.VISIBLE);
            }else {
                holder.time_txt.setVisibility(View.GONE);
            }
        }else {
            holder.time_txt.setVisibility(View.GONE);
        }
        String imageUrl=myListData.getImageDomain()+myListData.getImageName();
        if(myListData.isResize()){
            int h=Common.getHeight(holder.news_iv);
            // Resizing puts width and height into the path: domain "d", width 200, height 120 and
            // name "c.jpg" give "d200_120/c.jpg".
            imageUrl=myListData.getImageDomain()+Common.getWidth(holder.news_iv)+"_"+h+"/"+myListData.getImageName();
        }
        Common.showLog("IMAG==="+imageUrl);
        // Loads the built URL into news_iv, passing blur_img along with it.
        Common.LoadImage(imageUrl,holder.news_iv,holder.blur_img);


        // Rebound each time so a recycled card opens the item now at its position; "video" content
        // opens video details, anything else opens the story view.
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

    @Override
    public int getItemCount() {
        // One row per list item; an empty list shows no rows.
        return listdata.size();
    }
    public List<ItemsItem> getListdata() {
        return listdata;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public CuttableTextView title_tv;
        @BindView(R.id.news_iv)
        public ImageView news_iv;
        @BindView(R.id.play_iv)
        public ImageView play_iv;
        @BindView(R.id.gallery_iv)
        public ImageView gallery_iv;
        @BindView(R.id.time_txt)
        public TextView time_txt;
        @BindView(R.id.item_ll)
        public LinearLayout item_ll;
        @BindView(R.id.blur_img)
        public View blur_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SubItemClickBtn {
        void onSubItemClickListner(int pos, int subPos);
    }

    public void refreshList(List<ItemsItem> listdata) {
        // Replaces the list reference and invalidates every row so all of them rebind.
        this.listdata=listdata;
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        // Click handlers read this field when tapped, so rows already bound also pick up the new
        // value.
        this.baseUrl = baseUrl;
    }
}
