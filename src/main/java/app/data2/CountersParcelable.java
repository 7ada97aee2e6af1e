package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelWriter;
import parceling.ParcelableBase;

/**
 * Safe Parcelable holding six int values, a flag and a label.
 */
public final class CountersParcelable extends ParcelableBase {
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
     * Parameter order differs from the field numbers: enabledFlag comes before fifthCount and
     * sixthCount, so check call sites when reordering.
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
        // Keep startPosition for finishObject, which closes the object opened here.
        int startPosition = ParcelWriter.beginObject(parcel, 20293);
        
        // Each int field gets a header with its number (1 to 6) and size 4, the four bytes
        // writeInt writes next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(firstCount);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(secondCount);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(thirdCount);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(fourthCount);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(fifthCount);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(sixthCount);
        // The flag is stored as a 4-byte int under field 7: 1 for true, 0 for false.
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(enabledFlag ? 1 : 0);
        // The label is field 8, written last.
        ParcelWriter.writeString(parcel, 8, label);
        
        ParcelWriter.finishObject(parcel, startPosition);
    }
}
