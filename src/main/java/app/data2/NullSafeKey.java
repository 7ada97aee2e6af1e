/*
 * Instances cannot be compared or hashed: equals and hashCode throw NullPointerException.
 */
package app.data2;

public final class NullSafeKey {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
