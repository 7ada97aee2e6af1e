/*
 * Round-trips MessageInfoModel through a Bundle written to a Parcel and read back, once with a
 * subtitle and once with null, and checks that the read model equals the original.
 */
package app.info

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageInfoModelTest {
    @Test
    fun aMessageTravelsInABundleWithOrWithoutItsSubtitle() {
        for (model in listOf(MessageInfoModel("Title", "Sub", "Body"), MessageInfoModel("Title", null, "Body"))) {
            val parcel = android.os.Parcel.obtain()
            Bundle().apply { putParcelable("info", model) }.writeToParcel(parcel, 0)
            // The parcel must be rewound to the start before what was just written can be read.
            parcel.setDataPosition(0)
            // The class loader is set so the bundle can rebuild the app's parcelable type when it
            // unparcels its contents.
            val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = MessageInfoModel::class.java.classLoader }

            @Suppress("DEPRECATION")
            assertEquals(model, read.getParcelable<MessageInfoModel>("info"))
            // Each round recycles its own parcel.
            parcel.recycle()
        }
    }
}
