/*
 * Tests two ways into the two-factor settings activity, with SecuritySettingsTestApp as the
 * application and a local AppServer. In the first, the security settings row for disabled
 * two-factor starts the activity. The test then checks that the authenticator link opens the
 * server's URL, and that continuing shows the server's key, whose copy button places it on the
 * clipboard. In the second, AccountNavigator opens the activity at a consent section, and the PIN
 * setup's skip button must close it.
 */
package com.evdavio.feature.auth.ui.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.auth.cta.CallToAction.ConsentAction
import app.auth.cta.CallToAction.TwoFactorSection
import app.init.AppContext
import app.navigation2.AccountNavigator
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsActivity
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.clickable

@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsTestApp::class)
class TwoFASettingsActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theTwoFactorOffRowOpensTheAuthenticatorOptInWhoseKeyFromTheServerIsCopied() {
        // The server's TOTP setup supplies the key shown to the user and the page that the get-app
        // button opens.
        server.totpSetup = mapOf("key" to "JBSWY3DPEHPK3PXP", "authenticatorUrl" to "https://authenticator.example/get")
        val app = RuntimeEnvironment.getApplication() as AppContext
        val security = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        // The row is found by its visible text for two-factor being off.
        val off = app.getString(R.string.evdavio_security_settings_2fa_disabled)
        // clickable returns null until a clickable node with that text exists. Once found, it
        // returns the node's click action, which the next line invokes.
        awaitFrames({ null }) { clickable(security.window.decorView, off) != null }
        clickable(security.window.decorView, off)!!()
        // The row's click only starts an activity. The test builds TwoFASettingsActivity from that
        // started intent.
        val twoFactor = Robolectric.buildActivity(TwoFASettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The link opens the server's authenticator page.
        awaitFrames({ null }) { twoFactor.requireViewById<Button>(R.id.totp_get_app).hasOnClickListeners() }
        // The click must only be made once a listener is attached, otherwise it would do nothing.
        twoFactor.requireViewById<Button>(R.id.totp_get_app).performClick()
        val browser = shadowOf(app).nextStartedActivity
        // Comparing action and URL as one pair lets a single assertion report both.
        assertEquals(Intent.ACTION_VIEW to "https://authenticator.example/get", browser.action to browser.dataString)

        // Continue shows the key; its copy button puts it on the clipboard.
        twoFactor.requireViewById<Button>(R.id.totp_continue).performClick()
        // The key's text view exists only after Continue has been pressed.
        awaitFrames({ null }) { twoFactor.findViewById<TextView>(R.id.code_text) != null }
        assertEquals("JBSWY3DPEHPK3PXP", twoFactor.requireViewById<TextView>(R.id.code_text).text.toString())
        twoFactor.requireViewById<Button>(R.id.copy_button).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold the same key the screen shows.
        assertEquals("JBSWY3DPEHPK3PXP", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After the copy, the button's label changes to the copied message.
        assertEquals(app.getString(R.string.totp_key_copied), twoFactor.requireViewById<Button>(R.id.copy_button).text.toString())
    }

    @Test
    fun thePinSectionShowsThePinSetupWhoseSkipClosesIt() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        // The activity is opened at the OVERVIEW section through a ConsentAction, and the started
        // intent is read back the same way as in the first test.
        AccountNavigator(app).openTwoFactorSettings(ConsentAction(true, null, "ann", TwoFactorSection.OVERVIEW))
        val pin = Robolectric.buildActivity(TwoFASettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The skip button appears only once the PIN setup has been shown.
        awaitFrames({ null }) { pin.findViewById<Button>(R.id.skip_button) != null }
        pin.requireViewById<Button>(R.id.skip_button).performClick()

        // Skipping the PIN setup must finish the two-factor activity.
        assertTrue(pin.isFinishing)
    }
}
