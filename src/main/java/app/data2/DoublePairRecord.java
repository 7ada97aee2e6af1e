/*
 * Immutable pair of doubles, written as a safe-parcel object with x under field id 1 and y under
 * field id 2.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DoublePairRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<DoublePairRecord> CREATOR = new DoublePairRecordCreator();
  public final double x;
  public final double y;

  public DoublePairRecord(double x, double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The position returned here is handed to finishObjectHeader, which fills in the object's
    // length, so every field write must stay between these two calls.
    int s = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeDouble(out, 1, x);
    SafeParcelWriter.writeDouble(out, 2, y);
    SafeParcelWriter.finishObjectHeader(out, s);
  }
}
