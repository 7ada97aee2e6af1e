/*
 * Checks that opening the location screen makes one request for both fine and coarse location
 * permissions, in that order.
 */
package com.evdavio.feature.location

import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {

    @Test
    fun theActivityAsksForFineAndCoarseLocation() {
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        // Robolectric's shadow records the last permission request the activity made, so it can be
        // read without any prompt.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(
            listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
            request.requestedPermissions.toList(),
        )
    }
}
