/*
 * Wraps the typed Android overloads that read a PriceModel from a Parcel with a given class
 * loader, and the Uri list stored in a Bundle under MEDIA_RESULT_URIS.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.evdavio.apiclient.data.models.common.PriceModel;

import java.util.ArrayList;

public final class ParcelCompat {
    public static Object readPriceModel(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, PriceModel.class);
    }

    public static ArrayList getMediaUris(Bundle bundle) {
        return bundle.getParcelableArrayList("MEDIA_RESULT_URIS", Uri.class);
    }
}
