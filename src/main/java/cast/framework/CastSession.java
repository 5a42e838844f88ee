package cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * A session a {@link SessionProvider} creates; it crosses binder as its wrapper.
 */
public abstract class CastSession {

    public IObjectWrapper asWrapper() {
        return ObjectWrapper.wrap(this);
    }
}
