/*
 * Wraps another MemoryCache so that storing a bitmap first evicts an existing entry whose key the
 * supplied comparator reports as equal to the new key. The keys, get, remove and clear calls pass
 * straight through to the delegate.
 */
package app.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Wraps a cache and, before putting a value, removes an existing entry whose key the comparator treats as equal to the new key.
 */
public final class KeyLockedCache
  implements MemoryCache {

  public final MemoryCache delegate;
  public final Comparator<String> keyComparator;

  public KeyLockedCache(MemoryCache delegate, Comparator<String> keyComparator) {
    this.delegate = delegate;
    this.keyComparator = keyComparator;
  }

  @Override public final Collection<String> keys() {
    return delegate.keys();
  }

  @Override public final Bitmap remove(String uri) {
    return delegate.remove(uri);
  }

  @Override public final boolean put(String key, Bitmap value) {
    synchronized (delegate) {
      String previousKey = null;
      Iterator<String> iterator = delegate.keys().iterator();
      while (iterator.hasNext()) {
        String item = iterator.next();
        int comparison = keyComparator.compare(key, item);
        // Only the first key that compares as 0 is taken, and any later matches stay in the
        // delegate.
        if (comparison == 0) {
          previousKey = item;
          break;
        }
      }
      // When no key matches, nothing is removed and the put adds or replaces the exact key.
      if (previousKey != null) {
        delegate.remove(previousKey);
      }
    }
    return delegate.put(key, value);
  }

  @Override public final void clear() {
    delegate.clear();
  }

  @Override public final Bitmap get(String uri) {
    return delegate.get(uri);
  }
}
