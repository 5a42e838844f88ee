/*
 * Shows a view while the attached media client reports active media and hides it with GONE
 * otherwise. The check runs again on each status update and session connect.
 */
package app.async;

import android.view.View;

public final class ViewVisibilityController extends mediaui.MediaUiController {
   public final View view;
   public final int hiddenVisibility;

   public ViewVisibilityController(View view) {
      this.view = view;
      // View.GONE
      this.hiddenVisibility = 8;
   }

   /**
    * A missing client counts as no active media, so the view is hidden.
    */
   public final void updateVisibility() {
      media.MediaClient client = this.mediaClient;
      View target;
      int visibility;
      if (client != null && client.hasActiveMedia()) {
         target = this.view;
         visibility = 0;
      } else {
         target = this.view;
         visibility = this.hiddenVisibility;
      }

      target.setVisibility(visibility);
   }

   @Override
   public final void onStatusUpdated() {
      this.updateVisibility();
   }

   @Override
   public final void onSessionConnected(com.google.android.gms.cast.framework.CastSession castingSession) {
      super.onSessionConnected(castingSession);
      this.updateVisibility();
   }

   /**
    * Hides the view directly and clears the client, so any updateVisibility call made before a new
    * client arrives also hides it.
    */
   @Override
   public final void onSessionEnded() {
      this.view.setVisibility(this.hiddenVisibility);
      this.mediaClient = null;
   }
}
