/*
 * Final class with no fields that overrides both equals and hashCode together.
 */
package app.data2;

public final class EqualityBase {
   @Override
   public boolean equals(Object other) {
      throw null;
   }

   @Override
   public int hashCode() {
      throw null;
   }
}
