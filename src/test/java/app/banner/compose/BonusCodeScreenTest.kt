/*
 * Drives BonusCodeScreen through its semantics tree against a local AppServer that knows one bonus
 * code. It types into the tagged input, clicks the tagged apply button and idles the main looper
 * until an expected text appears. A known code, typed in lower case, shows its offer's title and
 * the success string; an unknown one shows the server's message and no offer. BonusCodeTestApp
 * starts Koin with the main module before the screen needs it.
 */
package app.banner.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.init.AppContext
import app.koin.KoinModules
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.nodes
import testsupport.root

/** The app's DI as the bonus-code card needs it: Koin's singles (the CTA navigator) and the app component. */
class BonusCodeTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        // startKoin is skipped when a global context already exists, since Koin keeps one global
        // context at a time.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@BonusCodeTestApp); modules(KoinModules.koinMainModule) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BonusCodeTestApp::class)
class BonusCodeScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aKnownCodeShowsItsOffersAndAnUnknownOneTheServersReason() {
        // The server's answer for WELCOME10: one offer with id 7, its other fields blank.
        server.bonusCodes["WELCOME10"] = listOf(
            mapOf("id" to "7", "title" to "Ten free spins", "summary" to "On the slots", "imageLink" to "", "ribbon" to "",
                "status" to "", "statusLabel" to "", "timeLeft" to "")
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BonusCodeScreen() }
        // Each lambda reads the tree afresh, so it sees the latest composition.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        val tagged = { tag: String -> all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Idles after typing so the text reaches the state before the click, then polls up to 500
        // times, 20 ms apart; it returns without failing if the text never appears, so the asserts
        // below carry the check.
        fun apply(code: String, expected: String) {
            tagged("offers_bonusCode_input").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
            shadowOf(Looper.getMainLooper()).idle()
            tagged("offers_bonusCode_applyButton").config[SemanticsActions.OnClick].action!!.invoke()
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (expected in texts()) return
                Thread.sleep(20)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Codes are taken whatever their case.
        apply("welcome10", "Ten free spins")
        // The texts found are the assert's message, shown if it fails.
        assertTrue(texts().toString(), activity.getString(com.evdavio.feature.offers.R.string.offers_bonusCode_success) in texts())

        // The unknown code's message comes from the server and names the code.
        apply("NOPE", "The bonus code NOPE does not exist.")
        // The earlier offer is no longer shown.
        assertFalse(texts().toString(), "Ten free spins" in texts())
    }
}
