/*
 * Holds an int code and a boolean flag and writes them as a safe-parcel object.
 * CreatorBooleanFlagPayload reads the same field ids back, so ids here and there must change
 * together.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BooleanFlagPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanFlagPayload> CREATOR = new CreatorBooleanFlagPayload();

    public final int code;
    public final boolean enabled;

    public BooleanFlagPayload(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields 1 and 2 must be written between these header calls, because finishObjectHeader
        // records the object's length measured from start.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, code);
        SafeParcelWriter.writeBoolean(out, 2, enabled);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
