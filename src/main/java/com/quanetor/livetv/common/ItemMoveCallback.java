/*
 * Adapts RecyclerView's ItemTouchHelper to vertical drag-to-reorder and passes each drag event to
 * a NewsItemTouchHelper. ItemTouchHelper calls onSelectedChanged when a row is picked up, onMove
 * for each position it crosses, and clearView when it is dropped. These become onRowSelected,
 * onRowMoved and onRowClear on the adapter. Swiping and long-press starts are both turned off, so
 * a drag begins only when other code starts one on the helper.
 */
package com.quanetor.livetv.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetor.livetv.adapters.ReArrangeAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final NewsItemTouchHelper mAdapter;

    public ItemMoveCallback(NewsItemTouchHelper adapter)
    {
        mAdapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

        // Only ReArrangeAdapter.MyViewHolder rows are passed to the adapter; other holder types
        // are ignored here and in onSelectedChanged.
        if (viewHolder instanceof ReArrangeAdapter.MyViewHolder) {
            ReArrangeAdapter.MyViewHolder myViewHolder =
                    (ReArrangeAdapter.MyViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        // There are no swipe flags, so rows can be dragged up or down but never swiped.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {

        // Returning true tells ItemTouchHelper the move has happened, so onRowMoved must reorder
        // the data and notify the adapter itself.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Any non-idle state means a row was just picked up; the drop is handled by clearView
        // instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            if (viewHolder instanceof ReArrangeAdapter.MyViewHolder) {
                ReArrangeAdapter.MyViewHolder myViewHolder =
                        (ReArrangeAdapter.MyViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * This is left empty because isItemViewSwipeEnabled and the movement flags never allow a
     * swipe.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface NewsItemTouchHelper {

        void onRowMoved(int from, int to);

        void onRowSelected(ReArrangeAdapter.MyViewHolder myViewHolder);

        void onRowClear(ReArrangeAdapter.MyViewHolder myViewHolder);
    }
}
