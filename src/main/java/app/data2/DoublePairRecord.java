package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class DoublePairRecord extends AbstractParcelable {
  public static final Parcelable.Creator<DoublePairRecord> CREATOR = new DoublePairRecordCreator();
  public final double x;
  public final double y;

  public DoublePairRecord(double x, double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int s = ParcelWriter.beginHeader(out, 20293);
    // Each double gets a header declaring 8 bytes, matching the writeDouble that follows.
    ParcelWriter.writeFieldHeader(out, 1, 8);
    out.writeDouble(x);
    ParcelWriter.writeFieldHeader(out, 2, 8);
    out.writeDouble(y);
    ParcelWriter.finishHeader(out, s);
  }
}
