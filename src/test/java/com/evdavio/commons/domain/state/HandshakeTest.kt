/*
 * Checks that Handshake comes back equal after a Parcel round trip, both with every field set and
 * with only versionCode and url set. roundTrip rewinds the parcel to position 0 so CREATOR reads
 * from the start, and it recycles the parcel even if writing or reading throws.
 */
package com.evdavio.commons.domain.state

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandshakeTest {

    private fun roundTrip(handshake: Handshake): Handshake {
        val parcel = Parcel.obtain()
        try {
            handshake.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Handshake.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun everyFieldSurvivesTheParcel() {
        val handshake = Handshake("Update", "Please update", "OK", "app.id", 42, true, "https://x", 26)

        assertEquals(handshake, roundTrip(handshake))
    }

    @Test
    fun nullTextsAndAMissingMinSdkVersionStayNull() {
        val handshake = Handshake(versionCode = 7, url = "u")

        assertEquals(handshake, roundTrip(handshake))
    }
}
