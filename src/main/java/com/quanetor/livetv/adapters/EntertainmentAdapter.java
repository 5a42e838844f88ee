/*
 * Shows a list of items as either banner-ad rows or story cards. An item with a non-empty show id
 * becomes an ad row, and every other item becomes a card. getItemViewType makes that choice for
 * each position, and onCreateViewHolder inflates the matching layout, picking the card layout from
 * the orientation flag. onBindViewHolder either rebuilds the ad container or fills in the title,
 * image and tap handler. The list is held by reference and replaced wholesale through refreshList,
 * and the base URL used when a card is tapped can be set at any time through setBaseUrl.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class EntertainmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ClickBtn clickBtn;
    private List<ItemsItem> listdata;
    private String baseUrl = "";
    /**
     * True selects the vertical card layout, and false selects the horizontal entertainment
     * layout. It is read each time an item row is created.
     */
    private boolean mIsVertical;
    private int height = 0;
    /**
     * These are the values getItemViewType returns. onCreateViewHolder treats every type other
     * than VIEW_TYPE_ITEM as an ad row, so the two must stay distinct.
     */
    public int VIEW_TYPE_ADS = 0;
    private int VIEW_TYPE_ITEM = 1;

    public interface ClickBtn {
        public void onClickListner(int pos);
    }

    /**
     * The list is stored, not copied, so changes the caller makes to it show up after a notify
     * call.
     */
    public EntertainmentAdapter(Context context, List<ItemsItem> listdata, ClickBtn clickBtn, boolean mIsVertical) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.mContext = context;
        this.mIsVertical = mIsVertical;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only VIEW_TYPE_ITEM gets a card layout; any other value falls through to the ad card
        // layout.
        if (i == VIEW_TYPE_ITEM) {
            View listItem;
            if (!mIsVertical) {
                listItem = layoutInflater.inflate(R.layout.entertainment_item, parent, false);
                height = (int) mContext.getResources().getDimension(R.dimen.dimen450);
            } else {
                listItem = layoutInflater.inflate(R.layout.discover_vertical_item, parent, false);
                height = (int) mContext.getResources().getDimension(R.dimen.dimen300_frame);
            }
            return new ViewHolder(listItem);
        } else {
            View listItem = layoutInflater.inflate(R.layout.card_layout, parent, false);
            return new AdsViewHolder(listItem);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int i) {
        // The type comes from the show id alone. A null show id throws NullPointerException, and
        // an empty one marks a story card.
        if (!listdata.get(i).getShowId().equalsIgnoreCase(""))
            return VIEW_TYPE_ADS;
        else
            return VIEW_TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ItemsItem myListData = listdata.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_ADS) {
            final AdsViewHolder ViewHolder = (AdsViewHolder) holder;
            // An ad row can be rebound to another ad position, and each bind adds a fresh label
            // and AdView. Old AdViews are destroyed and all children removed first, so ads do not
            // pile up in the container.
            for (int c = 0; c < ViewHolder.main_item_ll.getChildCount(); c++) {
                View child = ViewHolder.main_item_ll.getChildAt(c);
                if (child instanceof AdView) {
                    ((AdView) child).destroy();
                }
            }
            ViewHolder.main_item_ll.removeAllViews();
            // Banner ad for the item's unit id, shown below an "Advertisement" label
            AdView adView = new AdView(mContext);
            adView.setAdUnitId(myListData.getShowId());
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            TextView tv = new TextView(adView.getContext());
            // Vertical orientation puts the label above the ad, in the order the two are added
            // below.
            ViewHolder.main_item_ll.setOrientation(LinearLayout.VERTICAL);
            tv.setText("Advertisement");
            tv.setTextSize(14);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            ViewHolder.main_item_ll.addView(tv);
            // A default request with no extra targeting starts an asynchronous load into the
            // AdView just created.
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            adView.loadAd(request);
            ViewHolder.main_item_ll.addView(adView);
        } else {
            final ViewHolder ViewHolder = (ViewHolder) holder;
            // The title is parsed as HTML, so tags in it render as styling rather than as text.
            ViewHolder.title_tv.setText(Html.fromHtml(myListData.getTitle()));

            // For example, domain "D" and name "N.jpg" give "DN.jpg". A resizable item whose view
            // height from Common is 300 gives "D-_300/N.jpg" instead.
            String img = myListData.getImageDomain() + myListData.getImageName();
            if (myListData.isResize()) {
                img = myListData.getImageDomain() + "-_" + Common.getHeight(ViewHolder.news_iv) + "/" + myListData.getImageName();
            }
            Common.showLog("IMAG===" + img);
            Common.LoadImage(img, ViewHolder.news_iv, ViewHolder.blur_img);

            ViewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // baseUrl is read at tap time, so a later setBaseUrl also affects rows that
                    // are already bound. It stays empty until set.
                    Common.lunchStoryViewActivity(mContext, baseUrl, myListData.getId(), false, true);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count includes ad rows, because they are entries in the same list.
        return listdata.size();
    }

    /**
     * The constructor looks up only the title, image, blur view and row container. cat_name_txt
     * and date_time_txt stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_tv, cat_name_txt, date_time_txt;
        public ImageView news_iv;
        public LinearLayout item_ll;
        public View blur_img;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title_tv = (TextView) itemView.findViewById(R.id.news_title_txt);
            this.news_iv = (ImageView) itemView.findViewById(R.id.news_iv);
            this.blur_img = itemView.findViewById(R.id.blur_img);
            this.item_ll = (LinearLayout) itemView.findViewById(R.id.item_ll);

        }
    }

    public static class AdsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout main_item_ll;

        public AdsViewHolder(View itemView) {
            super(itemView);
            main_item_ll = (LinearLayout) itemView.findViewById(R.id.main_item_ll);
        }
    }


    /**
     * The whole list is swapped and every row is redrawn.
     */
    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }
}
