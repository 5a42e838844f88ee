/*
 * Shows menu items in a list the user can reorder by dragging a handle, with the first row pinned
 * in place. A touch down on a row's handle asks the StartDragListener to begin a drag. The
 * ItemMoveCallback side then calls onRowMoved, onRowSelected and onRowClear. Moves reorder the
 * backing list in place, so getData returns the current order. The row at position 0 gets no
 * handle listener, and onRowMoved ignores moves into position 0.
 */
package com.quanetor.livetv.adapters;

import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.common.ItemMoveCallback;
import com.quanetor.livetv.common.StartDragListener;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Collections;

public class ReArrangeAdapter extends RecyclerView.Adapter<ReArrangeAdapter.MyViewHolder>
        implements ItemMoveCallback.NewsItemTouchHelper {

    private ArrayList<MenuItem> data;
    /**
     * Starts a drag for a holder when its handle is pressed.
     */
    private final StartDragListener mStartDragListener;

    public ReArrangeAdapter(ArrayList<MenuItem> data, StartDragListener dragListener) {
        mStartDragListener = dragListener;
        this.data = data;
    }

    public ArrayList<MenuItem> getData() {
        // Returns a new empty list when data is null; that empty list is not kept, so edits to it
        // are lost.
        return data==null?new ArrayList<>():data;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        private TextView mTitle;
        public View rowView;
        public ImageView menu_iv;

        public MyViewHolder(View view) {
            super(view);
            rowView = view;
            // Views are found by id here, without the annotation binding the other adapters use.
            mTitle = (TextView) view.findViewById(R.id.title_txt);
            menu_iv = (ImageView) view.findViewById(R.id.menu_iv);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        MenuItem dataObject = data.get(i);
        myViewHolder.mTitle.setText(dataObject.getName());
        if (i == 0) {
            // cancelDragAndDrop is an API 24 View call, which the method's RequiresApi N mark
            // covers.
            myViewHolder.menu_iv.cancelDragAndDrop();
            // Removing the listener matters because a recycled holder may still carry one from a
            // draggable row.
            myViewHolder.menu_iv.setOnTouchListener(null);
        } else {
            myViewHolder.menu_iv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press starts the drag. Returning false leaves the event
                    // unconsumed for other handlers.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        mStartDragListener.requestDrag(myViewHolder);

                    }
                    return false;
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rearrangeview_row, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // nothing may be moved above the first row
        if (toPosition != 0) {
            // Adjacent swaps shift the row one step at a time: moving from 1 to 3 turns [A,B,C,D]
            // into [A,C,B,D] and then [A,C,D,B].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                // Moving upward swaps toward lower indices, the mirror of the downward case.
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            // Reports a single move that matches the list change, so RecyclerView animates it
            // without a full rebind.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onRowSelected(MyViewHolder myViewHolder) {
        // Sets the dragged row's background to white.
        myViewHolder.rowView.setBackgroundColor(Color.WHITE);

    }

    @Override
    public void onRowClear(MyViewHolder myViewHolder) {

        // Sets the background to white when the drag ends.
        myViewHolder.rowView.setBackgroundColor(Color.WHITE);

    }
}
