/*
 * Rebuilds CodeEntry objects from a SafeParcel-formatted Parcel. It reads field headers until the
 * end offset taken from the object header, then builds the entry from what it read.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeEntryCreator implements Parcelable.Creator {
   @Override
   public CodeEntry createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String text = null;
      int code = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header as the field id. Id 1 is the int code
         // and id 2 the text; unknown ids are skipped, so absent fields stay 0 and null.
         switch((char)header) {
         case 1:
            code = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            text = SafeParcelReader.createString(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // SafeParcelReader throws if the read position does not land exactly on end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new CodeEntry(code, text);
   }

   @Override
   public CodeEntry[] newArray(int size) {
      return new CodeEntry[size];
   }
}
