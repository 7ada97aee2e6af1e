/*
 * Immutable value built from a DetectorOptionsBuilder that keeps its owner and index; equality and
 * hashing both depend only on these two fields.
 */
package app.data2;

import app.common.EqualityHelper;

import java.util.Arrays;

public final class DetectorOptionsHolder {
   public final OwnerRecord owner;
   public final Integer index;

   public DetectorOptionsHolder(DetectorOptionsBuilder builder) {
      this.owner = builder.owner;
      this.index = builder.index;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DetectorOptionsHolder)) {
         return false;
      } else {
         // Reached only for DetectorOptionsHolder instances, so this cast cannot fail; other types
         // returned false above.
         DetectorOptionsHolder holder = (DetectorOptionsHolder)other;
         return EqualityHelper.areEqual(this.owner, holder.owner)
            && EqualityHelper.areEqual(this.index, holder.index)
            && EqualityHelper.areEqual(null, null)
            && EqualityHelper.areEqual(null, null);
      }
   }

   @Override
   public final int hashCode() {
      // The two null slots add the same amount to every hash, so holders that are equal by owner
      // and index hash equally.
      return Arrays.hashCode(new Object[]{owner, index, null, null});
   }
}
