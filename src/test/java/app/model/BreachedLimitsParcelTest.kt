/*
 * Writes BreachedLimit and BreachedLimits into an Android Parcel and reads them back through their
 * CREATORs. The tests check round trips, the exact field layout and the rejection of null strings.
 * setDataPosition(0) rewinds the parcel before each read, and setDataSize(0) empties it for reuse
 * within a test.
 */
package app.model

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreachedLimitsParcelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Parcel, which the After
     * hook recycles.
     */
    private val parcel = Parcel.obtain()

    @After
    fun recycle() = parcel.recycle()

    private fun rewind() = parcel.setDataPosition(0)

    private val daily = BreachedLimit("Deposit", 50.0, "Left", 12.5, "daily")
    private val weekly = BreachedLimit("Loss", 200.0, "Left", 0.0, "weekly")

    @Test
    fun limitsSurviveAParcelRoundTrip() {
        val limits = BreachedLimits("Limit reached", "Try later", "https://x/limits", arrayListOf(daily, weekly))

        limits.writeToParcel(parcel, 0)
        rewind()

        assertEquals(limits, BreachedLimits.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun aSingleLimitSurvivesAParcelRoundTrip() {
        daily.writeToParcel(parcel, 0)
        rewind()

        assertEquals(daily, BreachedLimit.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun entriesAreACountFollowedByInlineLimitsAndReadingStopsAtTheCount() {
        BreachedLimits("t", "s", "l", arrayListOf(weekly)).writeToParcel(parcel, 0)
        // A trailing string after the limits shows whether reading stops after exactly the counted
        // entries.
        parcel.writeString("trailer")
        rewind()

        // Layout: three strings, the count, then each limit in BreachedLimit's own layout.
        assertEquals(listOf("t", "s", "l"), List(3) { parcel.readString() })
        assertEquals(1, parcel.readInt())
        assertEquals(weekly, BreachedLimit.CREATOR.createFromParcel(parcel))
        assertEquals("trailer", parcel.readString())

        // The reader consumes exactly count entries, leaving what follows untouched.
        rewind()
        assertEquals(listOf(weekly), BreachedLimits.CREATOR.createFromParcel(parcel).limits)
        assertEquals("trailer", parcel.readString())

        // A count of zero gives an empty list.
        parcel.setDataSize(0)
        BreachedLimits("t", "s", "l", arrayListOf()).writeToParcel(parcel, 0)
        rewind()
        assertEquals(emptyList<BreachedLimit>(), BreachedLimits.CREATOR.createFromParcel(parcel).limits)
    }

    @Test
    fun aNullStringInTheParcelIsRejected() {
        parcel.writeString("Deposit")
        parcel.writeDouble(1.0)
        // The null is in the second string field, after the first double, so reading BreachedLimit
        // fails there with NullPointerException.
        parcel.writeString(null)
        parcel.writeDouble(2.0)
        parcel.writeString("daily")
        rewind()

        assertThrows(NullPointerException::class.java) { BreachedLimit.CREATOR.createFromParcel(parcel) }

        parcel.setDataSize(0)
        // This time the null is the first of the three title strings, so reading BreachedLimits
        // fails before its count of zero is reached.
        parcel.writeString(null)
        parcel.writeString("s")
        parcel.writeString("l")
        parcel.writeInt(0)
        rewind()

        assertThrows(NullPointerException::class.java) { BreachedLimits.CREATOR.createFromParcel(parcel) }
    }
}
