/*
 * Feeds breaking-news titles into an endless list of ticker rows; tapping a row passes that item's
 * title and URL to Common.BreakingTickerDialog. Positions beyond the data wrap with a modulo, and
 * refreshList replaces the list and redraws.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;

import android.view.LayoutInflater;

import java.util.List;

public class BreakingTickerAdapter extends RecyclerView.Adapter<BreakingTickerAdapter.ViewHolder> {


    private List<ItemsItem> listdata;
    private Context mContext;

    public BreakingTickerAdapter(Context mContext, List<ItemsItem> listdata) {
        this.listdata = listdata;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BreakingTickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.breakingticker_item, parent, false);
        BreakingTickerAdapter.ViewHolder viewHolder = new BreakingTickerAdapter.ViewHolder(listItem);
        return viewHolder;

    }

    // Endless list: positions wrap around the data in onBindViewHolder
    @Override
    public int getItemCount() {
        // Unlike the banner adapter, this stays at Integer.MAX_VALUE even with no data, so the
        // size check in onBindViewHolder is what keeps the modulo from dividing by zero.
        return Integer.MAX_VALUE;
    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(@NonNull BreakingTickerAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (listdata.size() > 0) {
            // For example, with four titles, position 10 shows index 10 % 4 = 2.
            final ItemsItem myListData = listdata.get(position % listdata.size());
            holder.text_tv.setText(myListData.getTitle());

            // The listener captures this row's item, so a recycled holder gets a fresh listener on
            // every bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.BreakingTickerDialog(mContext, myListData.getTitle(), myListData.getURL());

                }
            });

        }
    }

    /**
     * The new list must be non-null, since binding calls size() on it.
     */
    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_tv)
        public TextView text_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
