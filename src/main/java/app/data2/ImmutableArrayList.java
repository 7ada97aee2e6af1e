/*
 * Read-only list of one element, picked from an array at a stride of two plus an offset.
 */
package app.data2;

public final class ImmutableArrayList extends ImmutableListBase {
   public final transient Object[] elements;
   public final transient int offset;
   public final transient int length;

   public ImmutableArrayList(Object[] elements, int offset) {
      this.elements = elements;
      this.offset = offset;
      this.length = 1;
   }

   @Override
   public final Object get(int index) {
      Preconditions.checkIndex(index, this.length);
      // With offset 1, index 0 reads elements[1]; getClass then throws on a null element.
      Object se = elements[(index << 1) + offset];
      se.getClass();
      return se;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
