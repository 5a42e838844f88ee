package cast.framework;

import android.os.IInterface;

/**
 * Binder interface com.google.android.gms.cast.framework.ICastStateListener.
 */
public interface ICastStateListener extends IInterface {
}
