/*
 * Read-only entry set for an ImmutableMapBase, holding the backing entry array and its size.
 * Iteration and copying both go through the list returned by asList, which createAsList builds as
 * an EntrySetList.
 */
package app.async;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends ImmutableSetBase {
   public final transient ImmutableMapBase map;
   public final transient Object[] entries;
   public final transient int size;

   public MapEntrySetView(ImmutableMapBase map, Object[] entries, int size) {
      this.map = map;
      this.entries = entries;
      this.size = size;
   }

   @Override
   public final int copyInto(Object[] arr) {
      return this.asList().copyInto(arr);
   }

   /**
    * Returns false for any argument that is not an entry, instead of throwing.
    */
   @Override
   public final boolean contains(Object obj) {
     if (obj instanceof Map.Entry) {
       Map.Entry entry = (Map.Entry)obj;
       Object key = entry.getKey();
       obj = entry.getValue();
       // The value is compared with equals against the map's value for that key, so a null value
       // never matches and a key paired with a different value counts as absent.
       if (obj != null && obj.equals(this.map.get(key))) {
         return true;
       }
     }
     return false;
   }

   @Override
   public final ReadOnlyIterator unmodifiableIterator() {
     return this.asList().listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final Iterator iterator() {
     return this.asList().listIterator(0);
   }

   @Override
   public final ImmutableListBase createAsList() {
      return new EntrySetList(this);
   }
}
