/*
 * Sends five strings and two nested CountersParcelable objects through a Parcel in SafeParcel
 * form. writeToParcel writes the strings at ids 1 to 5 and the nested objects at ids 6 and 7, all
 * inside one object header. CREATOR, a TextPairParcelableCreator, rebuilds instances on the
 * reading side.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Safe Parcelable holding five strings and two {@link CountersParcelable} values.
 */
public final class TextPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextPairParcelable> CREATOR = new TextPairParcelableCreator();

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final CountersParcelable firstCountersRef;
    public final CountersParcelable secondCountersRef;

    public TextPairParcelable(String firstText, String secondText, String thirdText, String fourthText, String fifthText, CountersParcelable firstCountersRef, CountersParcelable secondCountersRef) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstCountersRef = firstCountersRef;
        this.secondCountersRef = secondCountersRef;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start position to fill in the object's size once all
        // fields are written.
        int startPosition = SafeParcelWriter.beginObjectHeader(parcel);
        
        // Passing false means a null string is omitted from the parcel instead of being written as
        // a null field.
        SafeParcelWriter.writeString(parcel, 1, firstText, false);
        SafeParcelWriter.writeString(parcel, 2, secondText, false);
        SafeParcelWriter.writeString(parcel, 3, thirdText, false);
        SafeParcelWriter.writeString(parcel, 4, fourthText, false);
        SafeParcelWriter.writeString(parcel, 5, fifthText, false);
        // Each nested CountersParcelable writes its own object header inside this field, and flags
        // are passed through to its writeToParcel. A null reference is omitted.
        SafeParcelWriter.writeParcelable(parcel, 6, firstCountersRef, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, secondCountersRef, flags, false);
        
        SafeParcelWriter.finishObjectHeader(parcel, startPosition);
    }
}
