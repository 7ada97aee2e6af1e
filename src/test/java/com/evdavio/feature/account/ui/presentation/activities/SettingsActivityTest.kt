/*
 * Tests SettingsActivity under ObbeVikTestApp. The first test checks the odds-format spinner and
 * that its listener keeps the last selection. The others check the accept-price-changes switch: it
 * asks through a BVDialogFragment before turning on, turns off without asking, and does nothing
 * for a signed-out customer. Dialog answers are caught by a fragment result listener on the
 * request key.
 */
package com.evdavio.feature.account.ui.presentation.activities

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import app.init.AppContext
import app.ui.listeners3.SettingsSpinnerListener
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class SettingsActivityTest {
    @Test
    fun theOddsFormatPickedOnTheSpinnerIsKeptWhenTheSelectionIsCleared() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val spinner = activity.requireViewById<Spinner>(R.id.oddsFormatSpinner)
        // The spinner offers two entries, Fractional at position 0 and Decimal at position 1.
        assertEquals(listOf("Fractional", "Decimal"), (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() })

        spinner.setSelection(1)
        // Idling lets the selection callback reach the listener, which records position 1.
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.selectedPosition)

        (spinner.onItemSelectedListener as SettingsSpinnerListener).onNothingSelected(spinner)
        // onNothingSelected leaves the recorded position at 1 rather than resetting it.
        assertEquals(1, activity.selectedPosition)
    }

    @Test
    fun turningOnAcceptPriceChangesAsksFirstAndTurningItOffAppliesAtOnce() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (activity.application as AppContext).component().accountManagerProxy().signIn("ann")
        var answer: Bundle? = null
        // The result listener is registered after signing in; the last test shows the switch does
        // nothing while signed out.
        activity.supportFragmentManager.setFragmentResultListener("REQUEST_KEY_APC_DIALOG", activity) { _, result -> answer = result }

        // On: the confirmation dialog with the app's texts; its Accept button answers under the request key.
        activity.priceChangesSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also requires the dialog to be the only fragment present.
        val dialog = activity.supportFragmentManager.fragments.single() as BVDialogFragment
        val root = dialog.requireView()
        assertEquals("Accept price changes", root.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals("Cancel", root.requireViewById<Button>(R.id.secondary_button).text.toString())
        root.requireViewById<Button>(R.id.primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Accept gives a positive result under the request key and dismisses the dialog, leaving
        // no fragments.
        assertTrue(BVDialogFragment.isPositiveButtonPressed(answer!!))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        // Off: no dialog, the mode is 0 and the switch stays off.
        activity.presenter.priceChangeMode = 1
        // With the mode forced to 1, turning the switch off sets the mode to 0, leaves the switch
        // unchecked and opens no dialog.
        activity.priceChangesSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.presenter.priceChangeMode)
        assertFalse(activity.priceChangesSwitch.isChecked)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aSignedOutCustomerCannotChangeAcceptPriceChanges() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.presenter.priceChangeMode = 1
        activity.priceChangesSwitch.isChecked = true

        activity.priceChangesSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Signed out, the click leaves the mode at 1 and opens no dialog.
        assertEquals(1, activity.presenter.priceChangeMode)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
