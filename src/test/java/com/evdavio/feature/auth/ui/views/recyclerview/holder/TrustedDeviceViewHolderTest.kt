/*
 * Binds a TrustedDeviceViewHolder to two devices in turn and, for each, clicks the row, confirms
 * the DefaultNotificationDialog it shows under the tag "removeDeviceDialog", and records the
 * TrustedDeviceAction handed to the holder's callback. The holder is given "dev1" as its own
 * device id, so the recorded actions carry true for that device and false for the other.
 */
package com.evdavio.feature.auth.ui.views.recyclerview.holder

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import events.TrustedDeviceAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rows.TrustedDeviceItem

@RunWith(RobolectricTestRunner::class)
class TrustedDeviceViewHolderTest {

    @Test
    fun removingADeviceAsksFirstThenTellsWhetherItIsThisOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val actions = mutableListOf<TrustedDeviceAction>()
        val holder = TrustedDeviceViewHolder(View(activity), { actions += it }, "dev1")
        fun removeConfirmed(deviceId: String) {
            holder.bind(TrustedDeviceItem(TrustedDeviceItem.Device(deviceId)))
            holder.itemView.performClick()
            // Idled so the dialog's fragment transaction has run before the dialog is found by its
            // tag.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("removeDeviceDialog") as DefaultNotificationDialog
            dialog.requireView().findViewById<View>(R.id.positive_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        removeConfirmed("dev1")
        removeConfirmed("dev2")
        assertEquals(listOf(TrustedDeviceAction("dev1", true), TrustedDeviceAction("dev2", false)), actions)
    }
}
