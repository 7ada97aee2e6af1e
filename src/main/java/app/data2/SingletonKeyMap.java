/*
 * Read-only map of exactly one entry, with the key in entries[0] and the value in entries[1].
 */
package app.data2;

public final class SingletonKeyMap extends ImmutableMap {
   public final transient Object[] entries;

   public SingletonKeyMap(Object[] entries) {
      this.entries = entries;
   }

   @Override
   public final Object get(Object key) {
      Object o;
      // With entries {"a", 5}, get("a") gives 5, while get("b") or get(null) gives null; a stored
      // null value throws through getClass.
      if (key != null && entries[0].equals(key)) {
         o = entries[1];
         o.getClass();
      } else {
         o = null;
      }

      if (o == null) {
         return null;
      } else {
         return o;
      }
   }

   @Override
   public final int size() {
      return 1;
   }
}
