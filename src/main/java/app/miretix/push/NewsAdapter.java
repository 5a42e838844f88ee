/*
 * Rows are built in code rather than inflated: onCreateViewHolder makes a vertical LinearLayout
 * with a larger title above the message and keeps both text views in a Holder, onBindViewHolder
 * fills them from the item at that position and wires the tap, and getItemCount reports the list's
 * current size.
 */
package app.miretix.push;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the news received by push in the news hub: title and message of each; a tap opens its page.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    public final Activity activity;
    /**
     * The caller's list is kept, not copied, so the adapter shows whatever that list holds when
     * rows are counted and bound.
     */
    public final List<NotificationPayload> items;

    public NewsAdapter(Activity activity, List<NotificationPayload> items) {
        this.activity = activity;
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;

        Holder(LinearLayout view, TextView title, TextView message) {
            super(view);
            this.title = title;
            this.message = message;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels and are not scaled for screen density.
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(activity);
        title.setTextSize(16);
        TextView message = new TextView(activity);
        row.addView(title);
        row.addView(message);
        return new Holder(row, title, message);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final NotificationPayload item = items.get(position);
        holder.title.setText(item.title);
        holder.message.setText(item.message);
        // This is set on every bind, so a recycled row drops its previous item's listener and
        // opens the page of the item it now shows.
        holder.itemView.setOnClickListener(v -> com.miretix.TargetActivity.open(item.landingUrl));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
