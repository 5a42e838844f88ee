/*
 * Adapts one target object to success, failure and error callbacks, and the int kind chooses how a
 * failure is handled. Kind 1, which the EngineReference constructor always sets, either fails the
 * reference with an IllegalStateException or rejects it. The choice depends on the
 * rejectWithException flag read from the shared client registry. Any other kind releases the
 * target as a Releasable. onSuccess ignores kind and treats the target as a CastContext.
 */
package cast.framework;

import android.os.Bundle;

import java.util.Objects;

import ads.EngineReference;
import ads.ErrorHandler;
import ads.FailureCallback;
import ads.FlagKey;
import ads.Flags;
import ads.Releasable;
import app.async.BundleUtils;
import client.ClientRegistry;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.tasks.OnSuccessListener;
import util.SdkLog;

public final class CallbackAdapter implements OnSuccessListener, FailureCallback, ErrorHandler {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter(EngineReference reference) {
        this.kind = 1;
        this.target = reference;
    }

    @Override
	public final void onFailure() {
        switch (this.kind) {
            case 1:
                SdkLog.debug("Rejecting reference for JS Engine.");
                FlagKey flag = Flags.rejectWithException;
                if ((Boolean) ClientRegistry.instance.flags.get(flag)) {
                    ((EngineReference) this.target)
                            .fail(new IllegalStateException("Unable to create JS engine reference."),
                            "SdkJavascriptFactory.createNewReference.FailureCallback");
                } else {
                    ((EngineReference) this.target).reject();
                }
                return;

            // Any kind other than 1 lands here, so a target that is not Releasable throws a
            // ClassCastException.
            default:
                ((Releasable) this.target).release();
                return;
        }
    }

    @Override
	public final void onSuccess(Object o) {
        // This expects a CastContext target and a Bundle result. A null target throws before
        // the bundle is read.
        final CastContext handle = (CastContext)this.target;
        final Bundle bundle = (Bundle)o;
        Objects.requireNonNull(handle);
        BundleUtils.read(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }
}
