/*
 * Carries six ints, a boolean and a label across a Parcel in SafeParcel form. writeToParcel frames
 * fields 1 to 8 inside one object header. CREATOR, a CreatorDetectorConfigPayload, is what Parcel
 * uses to rebuild instances.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Safe Parcelable holding six int values, a flag and a label.
 */
public final class CountersParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountersParcelable> CREATOR = new CreatorDetectorConfigPayload();

    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int fourthCount;
    public final int fifthCount;
    public final int sixthCount;
    public final boolean enabledFlag;
    public final String label;

    /**
     * Parameter order differs from field order: label comes first, and enabledFlag sits between
     * fourthCount and fifthCount. Callers must follow this signature, not the field ids.
     */
    public CountersParcelable(String label, int firstCount, int secondCount, int thirdCount, int fourthCount, boolean enabledFlag, int fifthCount, int sixthCount) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.fourthCount = fourthCount;
        this.fifthCount = fifthCount;
        this.sixthCount = sixthCount;
        this.enabledFlag = enabledFlag;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its start, and finishObjectHeader
        // later fills in the total size. Every field write must happen between these two calls.
        int startPosition = SafeParcelWriter.beginObjectHeader(parcel);
        
        SafeParcelWriter.writeInt(parcel, 1, firstCount);
        SafeParcelWriter.writeInt(parcel, 2, secondCount);
        SafeParcelWriter.writeInt(parcel, 3, thirdCount);
        SafeParcelWriter.writeInt(parcel, 4, fourthCount);
        SafeParcelWriter.writeInt(parcel, 5, fifthCount);
        SafeParcelWriter.writeInt(parcel, 6, sixthCount);
        SafeParcelWriter.writeBoolean(parcel, 7, enabledFlag);
        // With false, a null label is left out of the parcel instead of being written as a null
        // field, so a reader sees it as absent.
        SafeParcelWriter.writeString(parcel, 8, label, false);
        
        SafeParcelWriter.finishObjectHeader(parcel, startPosition);
    }
}
