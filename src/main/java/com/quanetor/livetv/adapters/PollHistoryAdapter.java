/*
 * Lists past polls. Each row shows the poll's HTML text and the time since it was created, and,
 * for a poll with exactly three options, a percentage, a caption and a bar for each option.
 * onBindViewHolder reads options by index 0, 1 and 2 into the yes, no and common slots.
 * getPercentageValue parses each percentage string, and applyProgressPercentage turns the number
 * into layout weights for a bar and its remainder. refreshList replaces the list and redraws all
 * rows.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.TimeAgo;

import android.view.LayoutInflater;

import java.util.Date;
import java.util.List;

public class PollHistoryAdapter extends RecyclerView.Adapter<PollHistoryAdapter.ViewHolder> {

    private List<ItemsItem> listdata;
    private Context mContext;


    public PollHistoryAdapter(Context context, List<ItemsItem> listdata) {
        this.listdata = listdata;
        this.mContext = context;

    }

    public List<ItemsItem> getListdata() {
        return listdata;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // Positions map one to one onto the list.
        ItemsItem curItem = listdata.get(position);
        // The title is parsed as HTML, so markup in it is rendered, not shown as text.
        holder.title_tv.setText(Html.fromHtml(curItem.getTitle()));
        // The creation date is in seconds; when it is empty, the time text is cleared.
        if (!curItem.getCreationDate().equalsIgnoreCase("")) {


            // A non-numeric value makes parseLong throw NumberFormatException.
            Date date = new Date(Long.parseLong(curItem.getCreationDate()) * 1000L);
            TimeAgo timeAgo = new TimeAgo(mContext);
            holder.time_txt.setText(timeAgo.getTimeAgo(date));
        } else {
            // Clearing the text keeps a recycled row from showing the previous poll's time.
            holder.time_txt.setText("");
        }

        // Only exactly three options show the bars; any other count, including two or four, hides
        // the whole block.
        if (curItem.getOption().size() == 3) {

            holder.progress_ll.setVisibility(View.VISIBLE);
            // Percentage strings are shown as given, e.g. "40%".
            holder.yes_txt.setText(curItem.getOption().get(0).getPercentage());
            holder.no_txt.setText(curItem.getOption().get(1).getPercentage());
            holder.common_txt.setText(curItem.getOption().get(2).getPercentage());
            holder.yes_caption_txt.setText(curItem.getOption().get(0).getType());
            holder.no_caption_txt.setText(curItem.getOption().get(1).getType());
            holder.common_caption_txt.setText(curItem.getOption().get(2).getType());
            // Each bar pair gets its weights from the parsed number, e.g. "40%" becomes 40.
            applyProgressPercentage(holder.yes_ll, holder.yes_anti_progress_view, getPercentageValue(curItem.getOption().get(0).getPercentage()));
            applyProgressPercentage(holder.no_ll, holder.no_anti_progress_view, getPercentageValue(curItem.getOption().get(1).getPercentage()));
            applyProgressPercentage(holder.common_ll, holder.common_anti_progress_view, getPercentageValue(curItem.getOption().get(2).getPercentage()));
        } else {
            // Hiding the block again matters for recycled rows that showed three options before.
            holder.progress_ll.setVisibility(View.GONE);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every row.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_his_item, parent, false);
        return new ViewHolder(listItem);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.desc_txt)
        public TextView title_tv;
        @BindView(R.id.time_txt)
        public TextView time_txt;
        @BindView(R.id.yes_ll)
        public View yes_ll;
        @BindView(R.id.yes_anti_progress_view)
        public View yes_anti_progress_view;
        @BindView(R.id.no_ll)
        public View no_ll;
        @BindView(R.id.no_anti_progress_view)
        public View no_anti_progress_view;
        @BindView(R.id.common_ll)
        public View common_ll;
        @BindView(R.id.common_anti_progress_view)
        public View common_anti_progress_view;
        @BindView(R.id.yes_txt)
        public TextView yes_txt;
        @BindView(R.id.no_txt)
        public TextView no_txt;
        @BindView(R.id.common_txt)
        public TextView common_txt;

        @BindView(R.id.yes_caption_txt)
        public TextView yes_caption_txt;
        @BindView(R.id.no_caption_txt)
        public TextView no_caption_txt;
        @BindView(R.id.common_caption_txt)
        public TextView common_caption_txt;
        @BindView(R.id.progress_ll)
        public LinearLayout progress_ll;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    public void refreshList(List<ItemsItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();

    }

    /**
     * Splits a row between a bar and its remainder by LinearLayout weight. Both views must have
     * LinearLayout.LayoutParams, or the casts throw ClassCastException. Any weight below 6 is
     * forced to 0: 40 gives 40 and 60, 3 gives 0 and 97, and 97 gives 97 and 0.
     */
    private void applyProgressPercentage(final View progress, final View anti_progress, final float percentage) {
        LinearLayout.LayoutParams progress_param = (LinearLayout.LayoutParams) progress.getLayoutParams();
        LinearLayout.LayoutParams anti_progress_param = (LinearLayout.LayoutParams) anti_progress.getLayoutParams();

        progress_param.weight = 0;
        anti_progress_param.weight = 0;
        if (percentage < 6) {
            progress_param.weight = 0;
        } else {
            progress_param.weight = percentage;
        }
        // The params are changed in place, so setLayoutParams is what makes the new weight take
        // effect in layout.
        progress.setLayoutParams(progress_param);

        // Values above 100 give a negative remainder, which is below 6 and so set to 0.
        if (100 - percentage < 6) {
            anti_progress_param.weight = 0;
        } else {
            anti_progress_param.weight = 100 - percentage;
        }
        anti_progress.setLayoutParams(anti_progress_param);

    }

    /**
     * Drops the last character and parses the rest as a float, so the input must end with a single
     * suffix such as "%". For example "40%" gives 40.0. An empty string gives 0, and a non-numeric
     * remainder makes parseFloat throw.
     */
    private float getPercentageValue(String percentage) {

        String percentages = "0";
        if (!percentage.equalsIgnoreCase("")) {
            percentages = percentage.substring(0, percentage.length() - 1);
        }
        return Float.parseFloat(percentages);
    }
}
