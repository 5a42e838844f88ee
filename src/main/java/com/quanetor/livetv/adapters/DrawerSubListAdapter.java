/*
 * Lists the submenu entries of one drawer group and reports a tap on an entry's title through
 * SubItemClickBtn, as the pair of group position and entry position. DrawerListAdapter creates an
 * instance when it binds an open group and passes the group's index, so a single listener can tell
 * entries of different groups apart.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.SubmenuItem;

import android.view.LayoutInflater;

import java.util.List;

public class DrawerSubListAdapter extends RecyclerView.Adapter<DrawerSubListAdapter.ViewHolder> {


    private List<SubmenuItem> listdata;
    private SubItemClickBtn clickBtn;
    private Context mContext;
    /**
     * Fixed at construction; refreshList changes the entries but not this index.
     */
    private int groupPosition;


    public DrawerSubListAdapter(Context mContext, int groupPosition, List<SubmenuItem> listdata, SubItemClickBtn clickBtn) {
        this.listdata = listdata;
        this.clickBtn = clickBtn;
        this.mContext = mContext;
        this.groupPosition = groupPosition;
    }


    @NonNull
    @Override
    public DrawerSubListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items, parent, false);
        DrawerSubListAdapter.ViewHolder viewHolder = new DrawerSubListAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public List<SubmenuItem> getListdata() {
        return listdata;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SubmenuItem myListData = listdata.get(position);
        holder.title_tv.setText(myListData.getName());
        holder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, the third entry of group 1 reports (1, 2), with both counted from
                // zero.
                clickBtn.onSubItemClickListner(groupPosition, position);
            }
        });

    }

    /**
     * Replaces the entry list and rebinds every row; taps after the rebind report positions in the
     * new list.
     */
    public void refreshList(List<SubmenuItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    /**
     * Receives the group position first, then the entry's position within that group.
     */
    public interface SubItemClickBtn {
        void onSubItemClickListner(int groupPosition, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.childTitle_txt);
        }

    }
}
