package cast.framework;

import android.os.IInterface;

/**
 * Binder interface com.google.android.gms.cast.framework.IAppVisibilityListener.
 */
public interface AppVisibilityListener extends IInterface {
}
