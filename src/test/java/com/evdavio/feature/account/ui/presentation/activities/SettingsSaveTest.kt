/*
 * Robolectric tests that start the settings screen against a local AppServer for a signed-in
 * account. They check that the form shows the server's notification channels and odds format, and
 * that a save either writes the change back or shows an error. Each test sets
 * server.accountSettings before signedInSettings builds the activity, because the screen loads
 * them while it starts. The After step stops the server and clears Koin's global context, so the
 * next test's application can start Koin again.
 */
package com.evdavio.feature.account.ui.presentation.activities

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.awaitFrames

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class SettingsSaveTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets a fresh server.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** The settings as my account's Settings row starts them (an intent for SettingsActivity), for a signed-in customer. */
    private fun signedInSettings(): SettingsActivity {
        val app = RuntimeEnvironment.getApplication() as AppContext
        // The account is signed in before the activity is built, so the screen starts as a
        // signed-in customer's screen.
        app.getDeps().appComponent.accountManagerProxy().signIn("7")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        // The save button being enabled is taken as the sign that the server's settings have
        // reached the form.
        awaitFrames({ null }) { settings.saveButton.isEnabled }
        return settings
    }

    @Test
    fun mySettingsShowTheServersChannelsAndOddsFormatAndSaveTheChange() {
        server.accountSettings = mapOf("email" to true, "sms" to false, "socialMedia" to false, "phone" to true, "oddsTypeId" to 2)
        val settings = signedInSettings()
        // The first four children are read in the order of the expected list: email, sms,
        // socialMedia, phone.
        val channels = (0 until 4).map { settings.notificationPreferencesView.getChildAt(it) as CompoundButton }
        assertEquals(listOf(true, false, false, true), channels.map { it.isChecked })
        // The server's oddsTypeId 2 is expected to show as selectedOddsType 1.
        awaitFrames({ settings.selectedOddsType }) { settings.selectedOddsType == 1 }

        // This turns sms on and flips quick bet, leaving every other channel as the server sent
        // it.
        channels[1].performClick()
        settings.quickBetSwitch.performClick()
        settings.saveButton.performClick()

        // A successful save finishes the activity, so the test waits for isFinishing before it
        // reads what the server stored.
        awaitFrames({ server.accountSettings }) { settings.isFinishing }
        // Only sms changed. oddsTypeId is back at 2, so the selected value 1 maps back to the
        // server's id on save.
        assertEquals(mapOf("email" to true, "sms" to true, "socialMedia" to false, "phone" to true, "oddsTypeId" to 2), server.accountSettings)
        // Quick bet is not among the server's keys. It ends up in the screen's preferences under
        // QUICK_BET.
        assertTrue(settings.preferences.getBoolean("QUICK_BET", false))
    }

    @Test
    fun aSaveTheServerRefusesShowsTheErrorAndLetsTheFormBeSavedAgain() {
        server.accountSettings = mapOf("email" to false, "sms" to false, "socialMedia" to false, "phone" to false, "oddsTypeId" to 1)
        val settings = signedInSettings()
        // Clearing the server's settings after the form has loaded makes the server refuse the
        // coming save.
        server.accountSettings = null

        settings.saveButton.performClick()

        awaitFrames({ null }) { settings.errorView.visibility == View.VISIBLE }
        // The save button must be enabled and visible again and the activity must still be open,
        // so the form can be resubmitted.
        assertTrue(settings.saveButton.isEnabled && settings.saveButton.isShown && !settings.isFinishing)
    }
}
