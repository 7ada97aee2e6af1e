/*
 * Carries a minimum width and height, a maximum width, a format and a long timestamp, and writes
 * them as a safe-parcel object with field ids 2 to 6; its CREATOR is DetectorParamsCreator.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DetectorSizePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectorSizePayload> CREATOR = new DetectorParamsCreator();

    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final long timestamp;
    public final int format;

    /**
     * The constructor takes format before timestamp, while the parcel puts timestamp at id 5 and
     * format at id 6. Callers must follow the argument order, not the id order.
     */
    public DetectorSizePayload(int minWidth, int minHeight, int maxWidth, int format, long timestamp) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.timestamp = timestamp;
        this.format = format;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, minWidth);
        SafeParcelWriter.writeInt(out, 3, minHeight);
        SafeParcelWriter.writeInt(out, 4, maxWidth);
        SafeParcelWriter.writeLong(out, 5, timestamp);
        SafeParcelWriter.writeInt(out, 6, format);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
