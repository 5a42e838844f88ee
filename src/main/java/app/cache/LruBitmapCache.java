package app.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class LruBitmapCache implements MemoryCache {
  public final LinkedHashMap<String, Bitmap> map;

  public int size;
  public final int maxSize;

  public LruBitmapCache(int maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("maxSize <= 0");
    }
    this.maxSize = maxSize;
    // The third argument true makes the map keep access order. get and put move an entry to the
    // end, so the iterator's first entry is the least recently used.
    this.map = new LinkedHashMap<>(0, 0.75f, true);
  }

  /** {@inheritDoc} */
  @Override
  public final boolean put(String key, Bitmap value) {
    if (key == null) {
      throw new NullPointerException("key == null || value == null");
    }
    synchronized (this) {
      // Adds the new value's size, then subtracts the size of any value it replaced, so size stays
      // the sum of sizeOf2 over the current entries.
      size += sizeOf2(value);
      Bitmap previous = map.put(key, value);
      if (previous != null) {
        size -= sizeOf2(previous);
      }
    }

    trimToSize(maxSize);
    return true;
  }

  /**
   * {@inheritDoc}
   *
   * @param key to indetify bitmap
   */
  @Override
  public final Bitmap get(String key) {
    Objects.requireNonNull(key, "key == null");
    synchronized (this) {
      return map.get(key);
    }
  }

  /**
   * Returns a copy of the keys currently in the cache.
   */
  @Override
  public final  Collection<String> keys() {
    synchronized (this) {
      return new HashSet<>(map.keySet());
    }
  }

  /** {@inheritDoc} */
  @Override
  public final Bitmap remove(String key) {
    synchronized (this) {
      Bitmap previous = map.remove(key);
      if (previous != null) {
        size -= sizeOf2(previous);
      }
      return previous;
    }
  }

  @Override
  public final synchronized String toString() {
    return String.format("LruCache[maxSize=%d]", maxSize);
  }

  /**
   * Clear the cache, calling {@link #trimToSize} with {@code -1}.
   */
  @Override
  public final void clear() {
    trimToSize(-1); // -1 will evict 0-sized elements
  }

  /** Returns the size of the image, maybe different device to device = row bytes * height */
  public final int sizeOf2(Bitmap value) {
    // Example: a bitmap 100 rows high with 400 row bytes counts as 40000 bytes.
    return value.getRowBytes() * value.getHeight();
  }

  /**
   * Remove the eldest entries until the total of remaining entries is at or below the requested
   * size.
   *
   * @param maxSize the maximum size of the cache before returning. May be -1 to evict even 0-sized
   * elements.
   */
  public final void trimToSize(int maxSize) {
    while (true) {
      synchronized (this) {
        // A negative size, or a non-zero size with an empty map, means sizeOf2 gave a different
        // result at removal than at insertion.
        if (size < 0 || (map.isEmpty() && size != 0)) {
          throw new IllegalStateException(
              getClass().getName() + ".sizeOf() is reporting inconsistent results!");
        }

        // With maxSize -1, size can never be at or below it. The loop then runs until the map is
        // empty, which also drops 0-sized entries.
        if (size <= maxSize || map.isEmpty()) {
          break;
        }

        // Takes the lock once per eviction, so other threads may run between evictions.
        Map.Entry<String, Bitmap> toEvict = map.entrySet().iterator().next();
        if (toEvict == null) {
          break;
        }
        String key = toEvict.getKey();
        Bitmap value = toEvict.getValue();
        map.remove(key);
        size -= sizeOf2(value);
      }
    }
  }
}
