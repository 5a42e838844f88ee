/*
 * Registers itself as a scroll-change listener on the ViewTreeObserver of one view and passes each
 * scroll event to the added listeners, in the order they were added. The view is held weakly, and
 * detach unregisters from it and empties the listener list.
 */
package app.integration;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ScrollObserver implements ViewTreeObserver.OnScrollChangedListener {

    public WeakReference<View> viewRef;

    public ArrayList listeners = new ArrayList();

    public final void addListener(@NonNull ViewTreeObserver.OnScrollChangedListener listener) {
        boolean contains;

        // contains compares with equals, so adding the same listener twice keeps one entry and it
        // is notified once per scroll.
        contains = listeners.contains(listener);
        if (!contains) {
            listeners.add(listener);
        }
    }

    public final void detach() {
        WeakReference obs = viewRef;
        if (obs != null && obs.get() != null) {
            WeakReference<View> ref = viewRef;
            ViewTreeObserver vto = ref.get().getViewTreeObserver();
            if (vto != null) {
                vto.removeOnScrollChangedListener(this);
            }

            viewRef.clear();
            viewRef = null;
        }

        // Listeners are cleared even when the view has already been collected and unregistering
        // was skipped.
        listeners.clear();
    }

    public final void removeListener(ViewTreeObserver.OnScrollChangedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public ScrollObserver(View recyclerView) {
        super();

        WeakReference obs = viewRef;

        // viewRef has no initializer, so it is still null inside the constructor and this branch
        // always runs.
        if (obs == null || obs.get() == null) {
            viewRef = new WeakReference(recyclerView);
            ViewTreeObserver vto = recyclerView.getViewTreeObserver();
            if (vto != null) {
                vto.addOnScrollChangedListener(this);
            }
        }

    }

    @Override
    public final void onScrollChanged() {
        Iterator iter = listeners.iterator();

        while(iter.hasNext()) {
            Object iterable = iter.next();
            ((ViewTreeObserver.OnScrollChangedListener)iterable).onScrollChanged();
        }

    }
}
