/*
 * Shows a list of items as rows with an HTML title, a read-only star rating and an image, and
 * opens the news details screen for an item when its row is tapped. Each row's views come from the
 * holder's ButterKnife bindings, and onBindViewHolder fills them from the item at that position.
 * refreshList swaps the whole list and redraws every row. The base URL passed to the details
 * screen is read at tap time, so setBaseUrl also affects rows already on screen.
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
import com.quanetor.livetv.common.CustomRatingBar;

import android.view.LayoutInflater;

import java.util.List;

public class MoviesReviewAdapter extends RecyclerView.Adapter<MoviesReviewAdapter.ViewHolder> {
    private List<ItemsItem> listdata;
    private SubItemClickBtn clickBtn;
    private Context mContext;
    /**
     * Stays empty until setBaseUrl is called, and taps pass that empty value.
     */
    private String baseUrl = "";


    public MoviesReviewAdapter(Context context, List<ItemsItem> listdata, SubItemClickBtn listener) {
        this.listdata = listdata;
        this.clickBtn = listener;
        this.mContext = context;
    }


    public interface SubItemClickBtn {
        void onSubItemClickListner(int position, int subPos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.moviereview_section_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public int getItemCount() {
        // Follows whichever list refreshList last installed.
        return listdata.size();
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemsItem myListData = listdata.get(position);
        // The title is parsed as HTML, so tags in it are rendered rather than shown as text.
        holder.title_tv.setText(Html.fromHtml(myListData.getTitle()));

        holder.ratingbar.setRating(myListData.getStarRating());
        // Disabled so the stars only display the item's score and cannot be changed by touch.
        holder.ratingbar.setEnabled(false);
        // For example, domain "d/" and name "a.jpg" give "d/a.jpg"; a resizable item in a 300 by
        // 200 view instead requests "d/300_200/a.jpg".
        String imgUrl = myListData.getImageDomain() + myListData.getImageName();
        // Resizable images are requested as <domain><width>_<height>/<name>
        Common.LoadImage(myListData.isResize() ?
                        myListData.getImageDomain() + Common.getWidth(holder.news_iv) + "_" + Common.getHeight(holder.news_iv) + "/" + myListData.getImageName() :
                        imgUrl
                , holder.news_iv, holder.blur_img);


        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.lunchNewsDetailsActivity(mContext, myListData.getId(), baseUrl, false);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title_txt)
        public TextView title_tv;

        @BindView(R.id.news_iv)
        public ImageView news_iv;

        @BindView(R.id.blur_img)
        public View blur_img;

        @BindView(R.id.item_ll)
        public LinearLayout item_ll;

        @BindView(R.id.ratingbar)
        public CustomRatingBar ratingbar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, failing if any id is missing from the
            // layout.
            ButterKnife.bind(this, itemView);
        }

    }

    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        // Redraws every row, since no finer change information is available.
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
