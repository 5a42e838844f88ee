/*
 * Shows banner items as an endless horizontal list of images and routes each tap either into
 * MainActivity by id or to the item's web URL through Common. The reported item count is
 * effectively unbounded for non-empty data, and onBindViewHolder maps each position back into the
 * list with a modulo. refreshList swaps the data and redraws every row.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.screens.MainActivity;

import android.view.LayoutInflater;

import java.util.List;

public class BannerHorizontalAdapter extends RecyclerView.Adapter<BannerHorizontalAdapter.ViewHolder> {


    /**
     * Must not be null: the count and bind methods call size() on it directly.
     */
    private List<ItemsItem> listdata;
    private Context mContext;


    public BannerHorizontalAdapter(Context mContext, List<ItemsItem> listdata) {
        this.listdata = listdata;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_horizontal_item, parent, false);
        BannerHorizontalAdapter.ViewHolder viewHolder = new BannerHorizontalAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    // Endless list: positions wrap around the data in onBindViewHolder
    @Override
    public int getItemCount() {
        // An empty list reports zero rows, so onBindViewHolder is never asked to take a modulo by
        // a size of zero.
        return listdata.size() > 0 ? Integer.MAX_VALUE : 0;
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHorizontalAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (listdata.size() > 0) {
            // With three items, position 7 maps to index 7 % 3 = 1, so the banners repeat in
            // order.
            final ItemsItem myListData = listdata.get(position % listdata.size());
            Common.LoadImage(myListData.getBanner(), holder.banner_img, null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items whose view type is "native", in any letter case, go to MainActivity by
                    // id; for that type the tap does nothing when the context is some other class.
                    if (myListData.getViewType().equalsIgnoreCase("native")) {
                        if (mContext instanceof MainActivity) {
                            MainActivity mActivity = (MainActivity) mContext;
                            mActivity.BannerScrollClick(myListData.getId());
                        }
                    } else
                        Common.lunchWebviewActivity(mContext, myListData.getWebUrl(), "");
                }
            });
        }
    }


    /**
     * Replaces the list reference rather than copying it, then asks RecyclerView to rebind all
     * rows.
     */
    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_img)
        public ImageView banner_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
