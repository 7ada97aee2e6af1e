/*
 * Checks the path from the location screen into the system location settings and back. The
 * settings are opened for a result, and returning from them triggers a fresh permission request.
 */
package com.evdavio.feature.location

import android.app.Activity
import app.ui.CallbackDispatcher
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSettingsTest {

    @Test
    fun theLocationSettingsOpenAndBackFromThemThePermissionsAreAskedAgain() {
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        val firstRequest = shadow.lastRequestedPermission

        // Invoking the dispatcher with null opens the location source settings for a result.
        CallbackDispatcher(activity, 13)(null)
        val settings = shadow.nextStartedActivityForResult.intent
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.action)

        // Even a cancelled result from the settings leads to a new permission request, a different
        // object from the first one.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNotSame(firstRequest, shadow.lastRequestedPermission)
    }
}
