/*
 * Drives the reality-check screen in Robolectric against an in-process AppServer. The test seeds
 * the server's portal card, a text template, the offered frequencies and the frequency in force,
 * registers only the RealityCheckComponent, and hosts the fragment in an AppCompatActivity. It
 * checks that the frequency in force is pre-checked and that choosing another fills the template.
 * It checks that saving writes the choice to both the server and PrefsStore, and that a frequency
 * withdrawn after loading is refused. The server is stopped and Koin torn down after the test so
 * neither carries over to the next one.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import com.evdavio.feature.obrevo.ui.presenters.RealityCheckPresenter
import components.ComponentRegistry
import limits.LimitsComponentProvider
import obrevo.di.RealityCheckComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.PrefsStore
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class RealityCheckFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun theFrequencyInForceIsShownAndOnlyAnOfferedOneIsSaved() {
        // The text key set below uses this card's name as its prefix, followed by ".set_to".
        server.portalCards += mapOf("name" to "REALITY_CHECK_CASINO", "title" to "Reality check", "longDescription" to "How often we remind you", "cardType" to "reality_check")
        server.texts["REALITY_CHECK_CASINO.set_to"] = "Remind me every %{value}"
        // The test treats these ids as the radio buttons' view ids: checking 2 later yields "1
        // hour", and id 1 is expected to be checked because it is the frequency in force.
        server.realityCheckFrequencies += listOf(1 to "30 minutes", 2 to "1 hour")
        server.realityCheckFrequency = 1
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // As the limits module registers it at start.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<RealityCheckComponent>())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RealityCheckFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view to return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val group = root.requireViewById<RadioGroup>(R.id.reality_check_frequencies)
        val save = root.requireViewById<Button>(R.id.reality_check_save)
        val message = root.requireViewById<TextView>(R.id.reality_check_message)
        // The options arrive asynchronously, so the asserts wait until one button per server
        // frequency has been added.
        awaitMain { group.childCount == 2 }
        assertEquals("Reality check", root.requireViewById<TextView>(R.id.reality_check_title).text.toString())
        assertEquals(1, group.checkedRadioButtonId)

        group.check(2)
        // The label of the checked option replaces "%{value}": "Remind me every %{value}" with "1
        // hour" gives "Remind me every 1 hour", shown on checking and before any save.
        assertEquals("Remind me every 1 hour", message.text.toString())
        save.performClick()
        // Waiting for both the server value and the button being enabled makes the prefs read
        // below run only after the whole save has settled.
        awaitMain { server.realityCheckFrequency == 2 && save.isEnabled }
        // The saved id is read back as a Long under the presenter's key; the default of 0 makes a
        // missing entry fail the check.
        assertEquals(2L, PrefsStore(app).sharedPreferences.getLong(RealityCheckPresenter.KEY_FREQUENCY, 0))

        // A frequency withdrawn since the screen loaded is refused; the one in force stays.
        server.realityCheckFrequencies.removeIf { it.first == 1 }
        group.check(1)
        save.performClick()
        // The server's refusal shows as its status text in the message view.
        awaitMain { message.text.toString() == "HTTP 400" && save.isEnabled }
        // The refused save left the server's value at the one saved earlier, 2.
        assertEquals(2, server.realityCheckFrequency)
    }
}
