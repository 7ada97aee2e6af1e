package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelWriter;
import parceling.ParcelableBase;

/**
 * Safe Parcelable holding five strings and two {@link CountersParcelable} values.
 */
public final class TextPairParcelable extends ParcelableBase {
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
        // Keep startPosition for finishObject, which must run after every field is written.
        int startPosition = ParcelWriter.beginObject(parcel, 20293);
        
        // The five strings take field numbers 1 to 5 in declaration order.
        ParcelWriter.writeString(parcel, 1, firstText);
        ParcelWriter.writeString(parcel, 2, secondText);
        ParcelWriter.writeString(parcel, 3, thirdText);
        ParcelWriter.writeString(parcel, 4, fourthText);
        ParcelWriter.writeString(parcel, 5, fifthText);
        // The two CountersParcelable values are fields 6 and 7, in that order. The caller's flags
        // are passed on unchanged.
        ParcelWriter.writeParcelable(parcel, 6, firstCountersRef, flags);
        ParcelWriter.writeParcelable(parcel, 7, secondCountersRef, flags);
        
        // Closes the object opened at startPosition; it must stay the last write.
        ParcelWriter.finishObject(parcel, startPosition);
    }
}
