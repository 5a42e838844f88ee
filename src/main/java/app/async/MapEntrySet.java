/*
 * Mutable entry-set view over a SortedArrayMap. Iteration, size and clear go straight to the map,
 * and add and remove write through to it after a contains check.
 */
package app.async;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
   public final SortedArrayMap map;

   public MapEntrySet(SortedArrayMap map) {
      this.map = map;
   }

   @Override
   public final Iterator iterator() {
      return new SortedArrayMapIterator(this.map);
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   /**
    * An argument that is not an entry throws ClassCastException. Values match by identity or
    * equals, so an entry with a null value counts as present when its key is absent, because get
    * then also returns null.
    */
   @Override
   public final boolean contains(Object obj) {
      Map.Entry entry = (Map.Entry)obj;
      Object current = this.map.get(entry.getKey());
      Object value = entry.getValue();
      if (current != value) {
         if (current == null || !current.equals(value)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Adding an entry that is already present returns false and leaves the map unchanged; the key
    * must be Comparable.
    */
   @Override
   public final boolean add(Object obj) {
      Map.Entry entry = (Map.Entry)obj;
      if (!this.contains(entry)) {
         this.map.putEntry((Comparable)entry.getKey(), entry.getValue());
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean remove(Object obj) {
      Map.Entry entry = (Map.Entry)obj;
      if (this.contains(entry)) {
         this.map.remove(entry.getKey());
         return true;
      } else {
         return false;
      }
   }
}
