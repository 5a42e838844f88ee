/*
 * Adapter for a news list with two row kinds, chosen per item in getItemViewType: an ad slot whose
 * banner is rebuilt on each bind, or a news row. Bookmark ids and the font theme are read once in
 * the constructor. The theme picks the news row layout. Each bookmark tap updates the database and
 * the in-memory id list together, then redraws every row from that list. News-row taps hand the
 * item id and baseUrl to Common launchers picked by content type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.TimeAgo;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.fragments.TabsFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plain vertical news list: image, title, category, time ago, live/video/photo badges, share and a
 * bookmark toggle. An item with a non-empty show id is an ad slot and gets a banner ad with that
 * id as its unit id. A tap opens the item by its content type. The list is kept by reference, so
 * a caller that removes an item and notifies the adapter sees the row go.
 */
public class SimpleNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns one of these, and onCreateViewHolder and onBindViewHolder branch on
     * them.
     */
    private static final int VIEW_TYPE_ADS = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Context mContext;
    private List<ItemsItem> listdata;
    /**
     * Never used for drawing; it is passed unchanged to every detail launcher in the click
     * listener.
     */
    private String baseUrl = "";
    /** True on the bookmarks screen: a bookmark toggled there makes the home lists reload. */
    private boolean isBookMark;
    private DBManager dbManager;
    /**
     * The constructor replaces this with the stored ids. Bookmarks changed elsewhere after that
     * don't show until a new adapter is built.
     */
    private List<String> bookMarkIds = new ArrayList<>();
    /**
     * Default until the constructor reads the saved theme; only "L" (any case) picks the
     * large-font layout.
     */
    private String fontTheme = "M";

    /**
     * Opens its own DBManager, which the bookmark listener later uses to write.
     */
    public SimpleNewsListAdapter(Context context, List<ItemsItem> listdata, String baseUrl, boolean isBookMark) {
        this.mContext = context;
        this.listdata = listdata;
        this.baseUrl = baseUrl;
        this.isBookMark = isBookMark;
        dbManager = new DBManager(context);
        bookMarkIds = dbManager.fetchAllBookMarkIDs();
        fontTheme = Common.getTheam(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item needs a non-null show id: an empty one marks a news row, and any other value
        // is an ad unit id.
        if (!listdata.get(position).getShowId().equalsIgnoreCase(""))
            return VIEW_TYPE_ADS;
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Ad rows use card_layout, whose main_item_ll is cleared and filled again on each bind.
        if (viewType == VIEW_TYPE_ADS)
            return new AdsViewHolder(inflater.inflate(R.layout.card_layout, parent, false));
        // The large font setting has its own row layout with the same views.
        int layout = "L".equalsIgnoreCase(fontTheme) ? R.layout.simple_news_list_item_lfont : R.layout.simple_news_list_item;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ItemsItem myListData = listdata.get(position);
        if (holder instanceof AdsViewHolder) {
            AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            // Ad rows are recycled. Any AdView left from an earlier bind is destroyed and the
            // container emptied, or a reused row would stack old banners under the new one.
            for (int i = 0; i < adsViewHolder.main_item_ll.getChildCount(); i++)
                if (adsViewHolder.main_item_ll.getChildAt(i) instanceof AdView)
                    ((AdView) adsViewHolder.main_item_ll.getChildAt(i)).destroy();
            adsViewHolder.main_item_ll.removeAllViews();
            AdView adView = new AdView(mContext);
            adView.setAdUnitId(myListData.getShowId());
            // MEDIUM_RECTANGLE is the standard 300×250 dp banner.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            TextView tv = new TextView(mContext);
            // Vertical, so the "Advertisement" label added first sits above the banner.
            adsViewHolder.main_item_ll.setOrientation(LinearLayout.VERTICAL);
            tv.setText("Advertisement");
            tv.setTextSize(14);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            adsViewHolder.main_item_ll.addView(tv);
            // A new request is built on every bind, so scrolling an ad row back into view loads a
            // new ad.
            adView.loadAd(new AdRequest.Builder().build());
            adsViewHolder.main_item_ll.addView(adView);
            // Returns early because an AdsViewHolder has none of the news-row views.
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
        viewHolder.cat_name_txt.setText(myListData.getCategoryName());
        // Hides the divider when there is no category name, so no separator stands alone.
        viewHolder.div_view.setVisibility(myListData.getCategoryName().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);

        // The modified date is in epoch seconds; an empty one hides the time.
        if (!myListData.getModifiedDate().equalsIgnoreCase("")) {
            // A non-empty value must be all digits, or Long.parseLong throws. For example, "90"
            // becomes 90,000 ms after the epoch before TimeAgo formats it.
            Date date = new Date(Long.parseLong(myListData.getModifiedDate()) * 1000L);
            viewHolder.date_time_txt.setText(new TimeAgo(mContext).getTimeAgo(date));
            viewHolder.date_time_txt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.date_time_txt.setVisibility(View.GONE);
        }

        // Resized images put "<width>_<height>/" after the domain, e.g. domain + "120_90/" + name.
        String img = myListData.getImageDomain() + myListData.getImageName();
        if (myListData.isResize())
            img = myListData.getImageDomain() + Common.getWidth(viewHolder.news_iv) + "_" + Common.getHeight(viewHolder.news_iv) + "/" + myListData.getImageName();
        // The blur view goes in with the image view; unlike the drawer cards, it is not null here.
        Common.LoadImage(img, viewHolder.news_iv, viewHolder.blur_img);

        // The badges depend on separate fields: live on the liveblog flag, and video or photo on
        // the icon type in any case. Any other icon type shows neither.
        viewHolder.live_rl.setVisibility(myListData.isLiveblog() ? View.VISIBLE : View.GONE);
        viewHolder.video_iv.setVisibility(myListData.getIconType().equalsIgnoreCase("video") ? View.VISIBLE : View.GONE);
        viewHolder.gallery_iv.setVisibility(myListData.getIconType().equalsIgnoreCase("photo") ? View.VISIBLE : View.GONE);
        // Checks the in-memory id list rather than querying the database on each bind.
        viewHolder.bookmark_iv.setImageResource(bookMarkIds.contains(myListData.getId()) ? R.drawable.ic_bookmark_active : R.drawable.ic_bookmark_inactive);

        viewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares content type ignoring case. "photo" and "web-story" both open the story
                // view and differ only in the last flag. "video" opens video details, and anything
                // else, including empty, opens news details.
                if (myListData.getContentType().equalsIgnoreCase("photo"))
                    Common.lunchStoryViewActivity(mContext, baseUrl, myListData.getId(), false, false);
                else if (myListData.getContentType().equalsIgnoreCase("web-story"))
                    Common.lunchStoryViewActivity(mContext, baseUrl, myListData.getId(), false, true);
                else if (myListData.getContentType().equalsIgnoreCase("video"))
                    Common.lunchVideoDetailsActivity(mContext, myListData.getId(), baseUrl, false);
                else
                    Common.lunchNewsDetailsActivity(mContext, myListData.getId(), baseUrl, false);
            }
        });

        viewHolder.share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the title and web URL, not the internal id.
                Common.shortedLink(mContext, myListData.getTitle(), myListData.getWebUrl(), false);
            }
        });

        viewHolder.bookmark_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored row and the in-memory ids change together, so the icon shows the
                // stored state.
                if (bookMarkIds.contains(myListData.getId())) {
                    dbManager.deleteBookMark(myListData.getId());
                    bookMarkIds.remove(myListData.getId());
                } else {
                    // Stores the whole item as Gson JSON together with the current language.
                    dbManager.insertBookMark(myListData.getId(), new Gson().toJson(myListData), Common.getLanguage(mContext));
                    bookMarkIds.add(myListData.getId());
                }
                if (isBookMark)
                    TabsFragment.isBookmarkChange = true;
                // Redraws all rows, not just this one. A full refresh is one way to update the
                // clicked icon, since every row re-reads bookMarkIds.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes ad slots, since they sit in the same list as news items.
        return listdata.size();
    }

    /**
     * Both news layouts, normal and large font, must define every id looked up here. findViewById
     * gives null for a missing id, and the bind would then throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_tv, cat_name_txt, date_time_txt;
        public ImageView news_iv, bookmark_iv, video_iv, gallery_iv, share_iv;
        public LinearLayout item_ll;
        public View blur_img, div_view;
        public RelativeLayout live_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.news_title_txt);
            cat_name_txt = itemView.findViewById(R.id.cat_name_txt);
            date_time_txt = itemView.findViewById(R.id.date_time_txt);
            news_iv = itemView.findViewById(R.id.news_iv);
            bookmark_iv = itemView.findViewById(R.id.bookmark_iv);
            video_iv = itemView.findViewById(R.id.video_iv);
            gallery_iv = itemView.findViewById(R.id.gallery_iv);
            share_iv = itemView.findViewById(R.id.share_iv);
            item_ll = itemView.findViewById(R.id.item_ll);
            blur_img = itemView.findViewById(R.id.blur_img);
            div_view = itemView.findViewById(R.id.div_view);
            live_rl = itemView.findViewById(R.id.live_rl);
        }
    }

    /**
     * Holds only the container, because the label and banner inside it are created on each bind.
     */
    public static class AdsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout main_item_ll;

        public AdsViewHolder(View itemView) {
            super(itemView);
            main_item_ll = itemView.findViewById(R.id.main_item_ll);
        }
    }
}
