package cast.framework;

import android.os.IInterface;

/**
 * Binder interface com.google.android.gms.cast.framework.ICastConnectionController.
 */
public interface CastConnectionController extends IInterface {
}
