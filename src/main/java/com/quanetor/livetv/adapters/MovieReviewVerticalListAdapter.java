/*
 * Binds review items to vertical rows with a title, category, relative date, image, badges, star
 * rating, and share and bookmark buttons. The constructor loads all bookmarked ids from the
 * database once into an in-memory list. Each bind reads that list to pick the bookmark icon. A
 * bookmark tap updates the database and the list together, then redraws every row so the icons
 * match. Taps on the row open news details with the base URL given at construction, and taps on
 * share pass the title and web URL to Common.shortedLink.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.CustomRatingBar;
import com.quanetor.livetv.common.TimeAgo;
import com.quanetor.livetv.database.DBManager;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;

public class MovieReviewVerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DBManager dbManager;
    private Context mContext;
    private List<ItemsItem> listdata;
    private String BaseUrl = "";
    /**
     * This list mirrors the database's bookmark ids. The bookmark handler keeps the two in step,
     * and refreshList does not reload it.
     */
    private List<String> bookMarkIds = new ArrayList<>();
    private String fontTheme = "M";

    public MovieReviewVerticalListAdapter(Context context, List<ItemsItem> listdata, String BaseUrl) {
        this.listdata = listdata;
        this.mContext = context;
        this.BaseUrl = BaseUrl;

        dbManager = new DBManager(context);
        // The ids are read once, so bookmarks changed elsewhere after construction do not show
        // here.
        bookMarkIds = dbManager.fetchAllBookMarkIDs();
        fontTheme = Common.getTheam(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("ResourceType") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movereview_vertical_item, parent, false);
        MovieReviewVerticalListAdapter.ViewHolder holder = new MovieReviewVerticalListAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * The bind method is marked as requiring API level 24 (Android N).
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ViewHolder ViewHolder = (ViewHolder) holder;
        final ItemsItem myListData = listdata.get(position);

        ViewHolder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
        ViewHolder.cat_name_txt.setText(myListData.getCategoryName());

        // The divider between category and date is hidden when the category is empty. A null
        // category throws here, because it is compared directly.
        if (myListData.getCategoryName().equalsIgnoreCase(""))
            ViewHolder.div_view.setVisibility(View.GONE);
        else
            ViewHolder.div_view.setVisibility(View.VISIBLE);


        // A null or empty modified date hides the date. Otherwise the value is epoch seconds,
        // scaled to milliseconds.
        if (myListData.getModifiedDate() != null) {
            if (!myListData.getModifiedDate().equalsIgnoreCase("")) {
                Date date = new Date(Long.parseLong(myListData.getModifiedDate()) * 1000L);
                ViewHolder.date_time_txt.setText(new TimeAgo(mContext).getTimeAgo(date));
                ViewHolder.date_time_txt.setVisibility(View.VISIBLE);
            } else ViewHolder.date_time_txt.setVisibility(View.GONE);

        } else ViewHolder.date_time_txt.setVisibility(View.GONE);

        String img = myListData.getImageDomain() + myListData.getImageName();
        if (myListData.isResize()) {
            // The image view's width and height from Common go before the name. A width of 400 and
            // height of 225 with domain "D" and name "N.jpg" give "D400_225/N.jpg".
            img = myListData.getImageDomain() + Common.getWidth(ViewHolder.news_iv) + "_" + Common.getHeight(ViewHolder.news_iv) + "/" + myListData.getImageName();

        }
        Common.LoadImage(img, ViewHolder.news_iv, ViewHolder.blur_img);

        if (myListData.isLiveblog()) {
            ViewHolder.live_rl.setVisibility(View.VISIBLE);
        } else {
            ViewHolder.live_rl.setVisibility(View.GONE);
        }

        // The icon type is compared ignoring case. "video" shows only the video badge and "photo"
        // only the gallery badge. Any other value hides both.
        if (myListData.getIconType().equalsIgnoreCase("video"))
            ViewHolder.video_iv.setVisibility(View.VISIBLE);
        else
            ViewHolder.video_iv.setVisibility(View.GONE);
        if (myListData.getIconType().equalsIgnoreCase("photo"))
            ViewHolder.gallery_iv.setVisibility(View.VISIBLE);
        else
            ViewHolder.gallery_iv.setVisibility(View.GONE);
        // Membership uses string equality on the item id.
        if (bookMarkIds.contains(myListData.getId())) {
            ViewHolder.bookmark_iv.setImageResource(R.drawable.ic_bookmark_active);
        } else {
            ViewHolder.bookmark_iv.setImageResource(R.drawable.ic_bookmark_inactive);
        }

        // The star layout is reset on each bind, and disabling the bar keeps it display-only.
        ViewHolder.ratingbar.setStarMargins(1);
        ViewHolder.ratingbar.setStarSize(25);
        ViewHolder.ratingbar.setEnabled(false);
        ViewHolder.ratingbar.setRating(myListData.getStarRating());

        ViewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.lunchNewsDetailsActivity(mContext, myListData.getId(), BaseUrl, false);
            }
        });

        ViewHolder.share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Common.shortedLink receives the item's title and web URL, with the last flag
                // false.
                Common.shortedLink(mContext, myListData.getTitle(), myListData.getWebUrl(), false);
            }
        });

        ViewHolder.bookmark_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggles the bookmark state. A bookmarked item is deleted from both the
                // database and the list. Otherwise the item is saved as JSON with the current
                // language, and its id is added to the list.
                if (bookMarkIds.contains(myListData.getId())) {
                    dbManager.deleteBookMark(myListData.getId());
                    bookMarkIds.remove(myListData.getId());
                } else {
                    // The item is stored serialized alongside its id
                    dbManager.insertBookMark(myListData.getId(), new Gson().toJson(myListData), Common.getLanguage(mContext));
                    bookMarkIds.add(myListData.getId());
                }
                // Every row is rebound so that each bookmark icon reflects the updated list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_tv, cat_name_txt, date_time_txt;
        public ImageView news_iv, live_iv, bookmark_iv, video_iv, gallery_iv, share_iv;
        public LinearLayout item_ll;
        public View blur_img, div_view;
        public RelativeLayout live_rl;

        public CustomRatingBar ratingbar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The item list is replaced and all rows are redrawn. The bookmark ids loaded in the
     * constructor are kept as they are.
     */
    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public interface SubItemClickBtn {
        public void onSubItemClickListner(int pos, int WebId);
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }
}
