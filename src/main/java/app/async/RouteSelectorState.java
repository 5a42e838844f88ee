/*
 * Pairs a MediaRouteSelector with an insertion-ordered callback set that starts empty and ignores
 * duplicates.
 */
package app.async;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.LinkedHashSet;

public final class RouteSelectorState {
   public final MediaRouteSelector selector;
   public final LinkedHashSet callbacks;

   public RouteSelectorState(MediaRouteSelector selector) {
      this.callbacks = new LinkedHashSet();
      this.selector = selector;
   }
}
