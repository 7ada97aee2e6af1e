package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelHeaderWriter;
import app.parcel.ParcelableBase;

/**
 * Parcelable of five fields with ids 2 to 6; DetectorParamsCreator must read the same ids and
 * types.
 */
public final class DetectorSizePayload extends ParcelableBase {
    public static final Parcelable.Creator<DetectorSizePayload> CREATOR = new DetectorParamsCreator();

    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final long timestamp;
    public final int format;

    /**
     * Argument order puts format before timestamp, unlike the field ids, where timestamp is 5 and
     * format 6.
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
        int start = ParcelHeaderWriter.beginHeader(out, 20293);
        ParcelHeaderWriter.writeHeader(out, 2, 4);
        out.writeInt(minWidth);
        ParcelHeaderWriter.writeHeader(out, 3, 4);
        out.writeInt(minHeight);
        ParcelHeaderWriter.writeHeader(out, 4, 4);
        out.writeInt(maxWidth);
        // Size 8 because the timestamp is written as a long.
        ParcelHeaderWriter.writeHeader(out, 5, 8);
        out.writeLong(timestamp);
        ParcelHeaderWriter.writeHeader(out, 6, 4);
        out.writeInt(format);
        ParcelHeaderWriter.endHeader(out, start);
    }
}
