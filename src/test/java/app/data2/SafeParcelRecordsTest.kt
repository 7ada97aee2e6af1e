/*
 * Writes parcelable records into a Parcel and reads them back through their CREATOR, checking that
 * every field survives the round trip, including nested records and nulls.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeParcelRecordsTest {

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Rewinding to the start is required, since after writing the position sits at the end
            // of the data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // The finally block recycles the parcel even if reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun recordsReadBackWhatTheyWrite() {
        val counters = CountersParcelable("label", 1, 2, 3, 4, true, 5, 6)
        // The third text and the second counters reference are null, so the record must carry null
        // both for a String and for a nested record.
        val texts = roundTrip(TextPairParcelable("a", "b", null, "d", "e", counters, null), TextPairParcelable.CREATOR)

        assertEquals(listOf("a", "b", null, "d", "e"), listOf(texts.firstText, texts.secondText, texts.thirdText, texts.fourthText, texts.fifthText))
        val read = texts.firstCountersRef
        assertEquals(listOf(1, 2, 3, 4, 5, 6), listOf(read.firstCount, read.secondCount, read.thirdCount, read.fourthCount, read.fifthCount, read.sixthCount))
        assertEquals(true to "label", read.enabledFlag to read.label)
        assertEquals(null, texts.secondCountersRef)

        // BooleanFlagPayload is round-tripped the same way, with an int code paired with a
        // boolean.
        val flag = roundTrip(BooleanFlagPayload(7, true), BooleanFlagPayload.CREATOR)
        assertEquals(7 to true, flag.code to flag.enabled)
    }
}
