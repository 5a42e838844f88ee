/*
 * Fills a RecyclerView from a list of ItemsItem that mixes two kinds of row. Items with a
 * non-empty show id become banner ad slots, and all others become story cards. getItemViewType
 * picks the kind for each position. onCreateViewHolder inflates card_layout for ads, or a video or
 * photo layout chosen by the isVideo flag. onBindViewHolder then either rebuilds the ad container
 * or fills the card's title, icons, age label and image. Card clicks open a video or story screen
 * with baseUrl, and refreshList swaps in a whole new list.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.CuttableTextView;
import com.quanetor.livetv.common.TimeAgo;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Date;
import java.util.List;

public class VerticalViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: getListdata hands out this same list, and refreshList
     * replaces it.
     */
    private List<ItemsItem> listdata;
    private SubItemClickBtn clickBtn;
    private Context mContext;
    /**
     * Read when a card is clicked, not when it is bound, so a later setBaseUrl also affects rows
     * already on screen.
     */
    private String baseUrl="";
    /**
     * Chooses between the video and photo layouts for every non-ad row this adapter creates.
     */
    private boolean mIsVideo;
    /**
     * The two type codes must differ, because getItemViewType returns them and onCreateViewHolder
     * branches on them.
     */
    public int VIEW_TYPE_ADS=0;
    private int VIEW_TYPE_ITEM=1;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        final ItemsItem myListData = listdata.get(i);
        // The holder's type matches what getItemViewType returned for this position, so the casts
        // in both branches line up with the holders onCreateViewHolder built.
        if(holder.getItemViewType()==VIEW_TYPE_ADS) {
            AdsViewHolder viewHolder=(AdsViewHolder)holder;
            // A recycled ad holder may still hold the banner from an earlier bind, so each old
            // AdView is destroyed before the container is emptied; each bind then leaves exactly
            // one label and one banner.
            for (int c = 0; c < viewHolder.main_item_ll.getChildCount(); c++) {
                View child = viewHolder.main_item_ll.getChildAt(c);
                if (child instanceof AdView) {
                    ((AdView) child).destroy();
                }
            }
            viewHolder.main_item_ll.removeAllViews();
            AdView main_item_adView = new AdView(mContext);
            // The item's show id doubles as the ad unit id, so the same non-empty value that marks
            // the row as an ad also chooses which ad loads.
            main_item_adView.setAdUnitId(myListData.getShowId());
            main_item_adView.setAdSize(AdSize.BANNER);
            TextView offsetTextView = new TextView(main_item_adView.getContext());
            // Vertical orientation stacks the label above the banner in the order they are added
            // below.
            viewHolder.main_item_ll.setOrientation(LinearLayout.VERTICAL);
            offsetTextView.setText("Advertisement");
            offsetTextView.setTextSize(14);
            offsetTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            offsetTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            viewHolder.main_item_ll.addView(offsetTextView);
            AdRequest request =
                    new AdRequest.Builder().build();
            main_item_adView.loadAd(request);
            viewHolder.main_item_ll.addView(main_item_adView);
        }else {
            final ViewHolder itemViewHolder=(ViewHolder)holder;
            // The title is parsed as HTML, so markup in it renders as formatting rather than as
            // literal tags.
            itemViewHolder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
            // The icon type is compared case-insensitively: "video" shows the play icon and
            // "photo" shows the gallery icon. Any other value hides both.
            if(myListData.getIconType().equalsIgnoreCase("video")){
                itemViewHolder.play_iv.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.play_iv.setVisibility(View.GONE);
            }

            if(myListData.getIconType().equalsIgnoreCase("photo")){
                itemViewHolder.gallery_iv.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.gallery_iv.setVisibility(View.GONE);
            }

            if(!myListData.getModifiedDate().equalsIgnoreCase("")){
                // The modified date is Unix time in whole seconds held as a decimal string; for
                // example "90" becomes 90000 ms. An empty string hides the label, and non-numeric
                // text makes parseLong throw.
                Date date = new Date(Long.parseLong(myListData.getModifiedDate())*1000L);
                TimeAgo timeAgo=new TimeAgo(mContext);
                String timeAgoStr=timeAgo.getTimeAgo(date);
                itemViewHolder.time_txt.setText(timeAgoStr);
                itemViewHolder.time_txt.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.time_txt.setVisibility(View.GONE);
            }

            String imageUrl=myListData.getImageDomain()+myListData.getImageName();
            if(myListData.isResize()){
                // With resize on, the height of news_iv goes into the path: domain "d", name
                // "a.jpg" and a height of 300 give "d-_300/a.jpg" instead of "da.jpg".
                imageUrl=myListData.getImageDomain()+"-_"+Common.getHeight(itemViewHolder.news_iv)+"/"+myListData.getImageName();
            }

            Common.LoadImage(imageUrl,itemViewHolder.news_iv,itemViewHolder.blur_img);

            // The listener is replaced on every bind and captures this row's item, so a recycled
            // card never opens the previous item. Content type "video" opens video details;
            // anything else opens the story view.
            itemViewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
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

    // Items carrying an ad unit id are shown as ad slots
    @Override
    public int getItemViewType(int position) {
        // Only an empty show id means a normal item; a null show id would throw here, so the data
        // must use "" for ordinary items.
        if(!listdata.get(position).getShowId().equalsIgnoreCase("")){
            return VIEW_TYPE_ADS;
        }else {
            return VIEW_TYPE_ITEM;
        }

    }

    /**
     * The given list is kept as is, so later changes to it by the caller show up once the
     * RecyclerView rebinds.
     */
    public VerticalViewAdapter(Context context,List<ItemsItem> listdata, SubItemClickBtn clickBtn,boolean isVideo) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.mContext=context;
        this.mIsVideo=isVideo;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }
    public List<ItemsItem> getListdata() {
        return listdata;
    }
    /**
     * Fields are filled by ButterKnife.bind in the constructor; every id must exist in both the
     * video and photo item layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public CuttableTextView title_tv;
        @BindView(R.id.time_txt)
        public TextView time_txt;
        @BindView(R.id.news_iv)
        public ImageView news_iv;
        @BindView(R.id.play_iv)
        public ImageView play_iv;
        @BindView(R.id.gallery_iv)
        public ImageView gallery_iv;
        @BindView(R.id.item_ll)
        public LinearLayout item_ll;
        @BindView(R.id.blur_img)
        public View blur_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The container is looked up once here and rebuilt on every bind, so card_layout only needs to
     * provide main_item_ll.
     */
    public static class AdsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout main_item_ll;
        public AdsViewHolder(View itemView) {
            super(itemView);
            main_item_ll=itemView.findViewById(R.id.main_item_ll);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        // Only VIEW_TYPE_ITEM gets a card layout; any other view type falls through to the ad
        // layout.
        if(viewType==VIEW_TYPE_ITEM){
            int resId=(mIsVideo)?R.layout.video_vertical_view:R.layout.photo_vertical_view;
            View item=layoutInflater.inflate(resId, parent, false);
            return new ViewHolder(item);
        }else {
            return new AdsViewHolder(layoutInflater.inflate(R.layout.card_layout, parent, false));
        }
    }

    public interface SubItemClickBtn {
        void onSubItemClickListner(int pos, int subPos);
    }

    public void refreshList(List<ItemsItem> listdata) {
        // The whole list is replaced and every row is invalidated, so all visible rows rebind
        // against the new data.
        this.listdata=listdata;
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
