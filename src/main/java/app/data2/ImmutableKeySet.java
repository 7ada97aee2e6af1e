/*
 * Read-only set whose membership test asks the map for a non-null value, while iteration and
 * copying come from the backing list.
 */
package app.data2;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableSet {
   public final transient ImmutableMap map;
   public final transient ImmutableArrayList list;

   public ImmutableKeySet(ImmutableMap map, ImmutableArrayList list) {
      this.map = map;
      this.list = list;
   }

   @Override
   public final int copyElements(int offset, Object[] destination) {
      return this.list.copyElements(offset, destination);
   }

   @Override
   public final boolean contains(Object key) {
      return this.map.get(key) != null;
   }

   @Override
   public final UnmodifiableListIterator listIterator() {
      return this.list.listIterator(0);
   }

   @Override
   public final Iterator iterator() {
      return this.list.listIterator(0);
   }

   @Override
   public final int size() {
      // The size comes from the map, which must be a SingletonKeyMap or this cast throws; that map
      // always reports 1.
      return ((SingletonKeyMap)this.map).size();
   }
}
