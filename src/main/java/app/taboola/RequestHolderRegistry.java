package app.taboola;

import com.taboola.android.tblnative.TBLNativeUnit;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one RequestHolder per native unit. Units are held weakly, so a collected unit drops its holder.
 */
public final class RequestHolderRegistry {
    public final Map<TBLNativeUnit, RequestHolder> holders = new WeakHashMap<>();

    public synchronized void putHolder(TBLNativeUnit nativeUnit, RequestHolder holder) {
        holders.put(nativeUnit, holder);
    }

    /**
     * Null when the unit has no holder.
     */
    public synchronized RequestHolder getHolder(TBLNativeUnit nativeUnit) {
        return holders.get(nativeUnit);
    }

    public synchronized void removeHolder(TBLNativeUnit nativeUnit) {
        holders.remove(nativeUnit);
    }
}
