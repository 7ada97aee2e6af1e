/*
 * Two static helpers for typed Android reads: an inbox message parcelable from a Bundle under a
 * fixed key, and a String list read from a Parcel into a list the caller supplies.
 */
package pelladex.callbacks;

import android.os.Bundle;
import android.os.Parcel;

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel;

import java.util.ArrayList;

public final class BundleUtils {
    public static CustomerInboxMessageItemModel getInboxMessageModel(Bundle bundle) {
        // This class-typed getParcelable overload exists only from Android API 33.
        return bundle.getParcelable("CustomerInboxMessageBundle", CustomerInboxMessageItemModel.class);
    }

    public static void readStringList(Parcel parcel, ArrayList list, ClassLoader loader) {
        // The class-typed readList overload is also available only from Android API 33.
        parcel.readList(list, loader, String.class);
    }
}
