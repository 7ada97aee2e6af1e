/*
 * Rebuilds StringPairEntry objects from a SafeParcel-formatted Parcel. Field 1 is first and field
 * 2 is second; other fields are skipped, and missing strings stay null.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairEntryCreator implements Parcelable.Creator {
   @Override
   public StringPairEntry createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String first = null;
      String second = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header as the field id. The full header is
         // still passed on, so the reader can find the field's size.
         switch((char)header) {
         case 1:
            first = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            second = SafeParcelReader.createString(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // SafeParcelReader throws if reading stopped anywhere other than end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringPairEntry(first, second);
   }

   @Override
   public StringPairEntry[] newArray(int size) {
      return new StringPairEntry[size];
   }
}
