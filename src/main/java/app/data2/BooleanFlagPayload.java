package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelHeaderWriter;
import app.parcel.ParcelableBase;

/**
 * Parcelable with two fields; field ids 1 and 2 must match CreatorBooleanFlagPayload.
 */
public final class BooleanFlagPayload extends ParcelableBase {
    public static final Parcelable.Creator<BooleanFlagPayload> CREATOR = new CreatorBooleanFlagPayload();

    public final int code;
    public final boolean enabled;

    public BooleanFlagPayload(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start must be passed unchanged to endHeader at the end.
        int start = ParcelHeaderWriter.beginHeader(out, 20293);
        ParcelHeaderWriter.writeHeader(out, 1, 4);
        out.writeInt(code);
        ParcelHeaderWriter.writeHeader(out, 2, 4);
        // The flag travels as a four-byte int, 1 or 0.
        out.writeInt(enabled ? 1 : 0);
        ParcelHeaderWriter.endHeader(out, start);
    }
}
