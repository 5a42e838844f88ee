/*
 * Read-only key set for an ImmutableMapBase that serves iteration, copying and asList from a
 * prepared key list, while membership queries the map itself.
 */
package app.async;

import java.util.Iterator;

public final class MapKeySetView extends ImmutableSetBase {
   public final transient ImmutableMapBase map;
   public final transient ImmutableListBase keys;

   public MapKeySetView(ImmutableMapBase map, ImmutableListBase keys) {
      this.map = map;
      this.keys = keys;
   }

   @Override
   public final int copyInto(Object[] arr) {
      return this.keys.copyInto(arr);
   }

   /**
    * A key that maps to null counts as absent, because only a non-null lookup result is treated as
    * found.
    */
   @Override
   public final boolean contains(Object obj) {
      boolean found;
      if (this.map.get(obj) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final ImmutableListBase asList() {
      return this.keys;
   }

   @Override
   public final ReadOnlyIterator unmodifiableIterator() {
      return this.keys.listIterator(0);
   }

   @Override
   public final Iterator iterator() {
      return this.keys.listIterator(0);
   }

   /**
    * The size comes from the map cast to ArrayImmutableMap, so any other map type throws
    * ClassCastException here.
    */
   @Override
   public final int size() {
      return ((ArrayImmutableMap)this.map).entryCount;
   }
}
