/*
 * Renders the left navigation drawer as a list of menu groups, each with a title and a side icon,
 * plus a nested list of submenu entries for groups that can expand. Known icon types get a fixed
 * icon and no expand control; other groups open and close through their selected flag, and each
 * toggle redraws the whole list. Title taps go to ListClickBtn with the group position, while
 * submenu taps reach SubItemClickBtn through a DrawerSubListAdapter built when an open group is
 * bound.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.MenuItem;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class DrawerListAdapter extends RecyclerView.Adapter<DrawerListAdapter.ViewHolder> {

    private List<MenuItem> listdata;
    private ListClickBtn clickBtn;
    /**
     * Not used directly here; it is handed to each DrawerSubListAdapter created for an open group.
     */
    private DrawerSubListAdapter.SubItemClickBtn subItemClickBtn;

    /**
     * Every holder ever created, in creation order; onCreateViewHolder appends to it and nothing
     * removes from it.
     */
    private ArrayList<ViewHolder> viewHolders = new ArrayList<>();

    private Context mContext;


    public DrawerListAdapter(Context mContext, List<MenuItem> listdata, ListClickBtn clickBtn, DrawerSubListAdapter.SubItemClickBtn subItemClickBtn) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.subItemClickBtn = subItemClickBtn;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public DrawerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group, parent, false);
        DrawerListAdapter.ViewHolder viewHolder = new DrawerListAdapter.ViewHolder(listItem);
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public List<MenuItem> getListdata() {
        return listdata;
    }

    /**
     * Returns the row view of the index-th holder created, or null if fewer holders exist; index
     * counts creations, not adapter positions.
     */
    public View getView(int index) {
        View view = null;
        if (viewHolders.size() > index) {
            view = viewHolders.get(index).itemView;
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MenuItem myListData = listdata.get(position);
        holder.title_tv.setText(myListData.getName());
        // Holders are reused, so clickability and the child list are reset to defaults before this
        // item's state is applied.
        holder.more_iv.setClickable(true);
        holder.child_rv.setVisibility(View.GONE);
        // Items with a fixed icon have no expand/collapse button
        boolean isIconItem = true;
        // Matching ignores letter case; any icon type outside this chain counts as an expandable
        // group.
        if (myListData.getIconType().toLowerCase().equalsIgnoreCase("settings"))
            holder.more_iv.setImageResource(R.drawable.ic_settings);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("notification"))
            holder.more_iv.setImageResource(R.drawable.ic_notification_left);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("home"))
            holder.more_iv.setImageResource(R.drawable.ic_home_left_menu);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("livetv"))
            holder.more_iv.setImageResource(R.drawable.ic_livetv_left_menu);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("video"))
            holder.more_iv.setImageResource(R.drawable.ic_videos_left_menu);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("podcast"))
            holder.more_iv.setImageResource(R.drawable.ic_podcast_left_menu);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("bookmark"))
            holder.more_iv.setImageResource(R.drawable.ic_bookmark_left_menu);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("rearrange"))
            holder.more_iv.setImageResource(R.drawable.ic_rearrange);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("rateapp"))
            holder.more_iv.setImageResource(R.drawable.ic_rate);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("invite_friend"))
            holder.more_iv.setImageResource(R.drawable.ic_friend);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("feedback"))
            holder.more_iv.setImageResource(R.drawable.ic_feed);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("about_us"))
            holder.more_iv.setImageResource(R.drawable.ic_about);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("contact_us"))
            holder.more_iv.setImageResource(R.drawable.ic_phone);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("privacy_policy"))
            holder.more_iv.setImageResource(R.drawable.ic_privacy);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("terms_and_conditions"))
            holder.more_iv.setImageResource(R.drawable.ic_terms);
        else if (myListData.getIconType().toLowerCase().equalsIgnoreCase("barc_policy"))
            holder.more_iv.setImageResource(R.drawable.ic_barc_policy);
        else {
            isIconItem = false;
            // An open group shows its children and a collapse icon.
            if (listdata.get(position).isSelected()) {
                holder.child_rv.setVisibility(View.VISIBLE);
                holder.more_iv.setImageResource(R.drawable.ic_remove_circle);
                // A sub-adapter is built only when there are submenu entries; it receives this
                // group's position for its callbacks.
                if (listdata.get(position).getSubmenu() != null && listdata.get(position).getSubmenu().size() > 0) {
                    holder.child_rv.setLayoutManager(new LinearLayoutManager(mContext));
                    holder.child_rv.setAdapter(new DrawerSubListAdapter(mContext, position, listdata.get(position).getSubmenu(), subItemClickBtn));
                }
            } else {
                holder.child_rv.setVisibility(View.GONE);
                // A closed group with entries shows an expand icon; one with no entries gets a
                // plain circle that cannot be tapped.
                if (listdata.get(position).getSubmenu().size() > 0) {
                    holder.more_iv.setImageResource(R.drawable.ic_add_circle);

                } else {
                    holder.more_iv.setImageResource(R.drawable.ic_blank_circle_solid);
                    holder.more_iv.setClickable(false);
                }
            }

        }
        if (isIconItem)
            holder.more_iv.setClickable(false);
        // A title tap reports only the group position; opening and closing is handled by the icon.
        holder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBtn.onBtnClickListner(position);
            }
        });

        // setOnClickListener makes a view clickable, so the flag chosen above is saved here and
        // restored after the listener is attached; without that, icon items and empty groups would
        // respond to taps.
        final boolean moreClickable = holder.more_iv.isClickable();
        holder.more_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an open group closes it; opening a group first clears every group's
                // flag, so after that tap only that group is open.
                if (listdata.get(position).isSelected())
                    listdata.get(position).setSelected(false);
                else {
                    for (int i = 0; i < listdata.size(); i++) {
                        listdata.get(i).setSelected(false);
                    }
                    listdata.get(position).setSelected(true);
                }
                // A full rebind is needed because opening one group also changes the icons and
                // child lists of the others.
                notifyDataSetChanged();
            }
        });
        holder.more_iv.setClickable(moreClickable);

    }

    /**
     * Replaces the group list and rebinds all rows; viewHolders is left as it is.
     */
    public void refreshList(List<MenuItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title_tv;
        public RecyclerView child_rv;
        public ImageView more_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            more_iv = itemView.findViewById(R.id.header_rb);
            title_tv = itemView.findViewById(R.id.headerTitle_txt);
            child_rv = itemView.findViewById(R.id.child_rv);
        }

    }
    /**
     * Implemented by the drawer's owner to react to a tap on a group title.
     */
    public interface ListClickBtn {
        void onBtnClickListner(int position);
    }

}
