/*
 * Supplies a custom chooser dialog for media route selection, wired to the MediaRouter for the
 * dialog's context and to a handler on the main looper.
 */
package app.async;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.media.MediaRouter;

public final class RouteChooserFragment extends MediaRouteChooserDialogFragment {
   @Override
   public final MediaRouteChooserDialog onCreateChooserDialog(@NonNull Context context, @Nullable Bundle bundle) {
      RouteChooserDialog dialog = new RouteChooserDialog(context);
      MediaRouter router = MediaRouter.getInstance(dialog.getContext());
      dialog.mediaRouter = router;
      dialog.handler = new LooperHandler(Looper.getMainLooper());
      // The discovery callback is attached only when a CastRuntime instance exists and has one
      // set; otherwise the dialog's callback set is left unchanged.
      CastRuntime runtime = CastRuntime.instance;
      DiscoveryCallback callback;
      if (runtime == null) {
         callback = null;
      } else {
         callback = runtime.discoveryCallback;
      }

      if (callback != null) {
         dialog.callbacks.add(callback);
      }

      return dialog;
   }
}
