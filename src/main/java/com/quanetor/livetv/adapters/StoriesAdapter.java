/*
 * Shows news stories in a RecyclerView, one stories_item row per ItemsItem. onBindViewHolder fills
 * each row with the title, the relative age, the image and a video or photo badge. It also
 * attaches a click handler that opens the story's details screen, passing the stored base URL.
 * refreshList swaps the list as a whole and redraws every row. setBaseUrl changes the URL passed
 * on later clicks.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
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

import java.util.Date;
import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.ViewHolder> {
    private List<ItemsItem> listdata;
    private Context mContext;
    /**
     * This value is passed to the details screen when a row is clicked, and it stays empty unless
     * setBaseUrl is called.
     */
    private String baseUrl="";
    private SubItemClickBtn clickBtn;
    public StoriesAdapter(Context context,List<ItemsItem> listdata, SubItemClickBtn clickBtn) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stories_item, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView")
            final int position) {
        final ItemsItem myListData = listdata.get(position);
        holder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
        // An empty modified date hides the timestamp. Any other value must be a whole number of
        // seconds since the epoch, or parseLong throws.
        if(!myListData.getModifiedDate().equalsIgnoreCase("")) {
            // Seconds are scaled to the milliseconds that Date expects, e.g. 60 becomes 60000.
            Date d = new Date(Long.parseLong(myListData.getModifiedDate())*1000);
            holder.date_time_txt.setText(new TimeAgo(mContext).getTimeAgo(d));
            holder.date_time_txt.setVisibility(View.VISIBLE);
        } else
            holder.date_time_txt.setVisibility(View.GONE);
        // By default the image URL is the domain followed directly by the image name.
        String IMG_NAME = myListData.getImageDomain() + myListData.getImageName();
        // With resizing, a height segment goes between domain and name, e.g. domain d, height 300
        // and name n.jpg give d-_300/n.jpg.
        if (myListData.isResize()){
            // request an image resized to the height of the view
            IMG_NAME = myListData.getImageDomain() + "-_" + Common.getHeight(holder.news_iv) + "/" + myListData.getImageName();
        }
        Common.LoadImage(IMG_NAME,holder.news_iv, holder.blur_img);
        // The two badges are set independently and compared ignoring case. A row shows at most one
        // badge, and any other icon type hides both.
        if(myListData.getIconType().equalsIgnoreCase("video")){
            holder.video_iv.setVisibility(View.VISIBLE);
        } else
            holder.video_iv.setVisibility(View.GONE);
        if(myListData.getIconType().equalsIgnoreCase("photo")){
            holder.gallery_iv.setVisibility(View.VISIBLE);
        } else
            holder.gallery_iv.setVisibility(View.GONE);
        // The listener captures this row's item, so a recycled holder gets a fresh listener on
        // each bind.
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.lunchNewsDetailsActivity(mContext,myListData.getId(),baseUrl,false);
            }
        });
    }


    /**
     * Replaces the list reference and redraws all rows. getItemCount then reads the new list.
     */
    public void refreshList(List<ItemsItem> listitem) {
        this.listdata = listitem;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's view references, which ButterKnife.bind fills through the matching
     * ViewBinding class.
     */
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
        @BindView(R.id.video_iv)
        public ImageView video_iv;
        @BindView(R.id.gallery_iv)
        public ImageView gallery_iv;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface SubItemClickBtn {
        void onSubItemClickListner(int pos,int MAINPOS);
    }

    /**
     * This affects clicks made after the call, since the listener reads the field at click time.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
