/*
 * Drives PortalCardActivity under Robolectric against AppServer. Each test registers one kind of
 * limits-module component, hands the safer-gambling CTA processor a portal section, and builds the
 * activity from the intent that the processor started. The choreographer is paused because the
 * portal's shimmer never stops animating. awaitFrames then moves the main looper one 16 ms frame
 * at a time and polls a condition after each frame. openSelfExclusion and openSelfExclusionCard
 * share the self-exclusion setup: the server's page, its translations, its support cards and a
 * signed-in account.
 */
package com.evdavio.feature.obrevo.ui.activities

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.obbevik.ObbeVikInjector
import androidx.core.view.isVisible
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import components.ComponentRegistry
import limits.LimitsComponentProvider
import android.widget.RadioButton
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import obrevo.di.StakeLimitsInjector
import obrevo.di.SelfExclusionComponent
import obrevo.di.SelfExclusionInjector
import locator.ServiceLocator
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class PortalCardActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /** Runs the main looper a frame at a time until [done] holds; fails after about 5 s. */
    private fun awaitFrames(done: () -> Boolean) {
        // The limit is 250 rounds of 20 ms sleep, about 5 s of wall time, plus 250 × 16 ms = 4 s
        // of looper clock.
        repeat(250) {
            // With the choreographer paused, the looper's clock moves only here, so each call runs
            // one frame and the tasks due within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            // The real sleep gives replies handled on other threads time to post back to the main
            // looper before the next frame.
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    @Test
    fun theLossLimitsSectionOpensTheLossLimitsScreenOverThePortal() {
        // The test checks only the title, so the other fields are left empty or null.
        server.lossLimitsScreen = AppServer.LossLimitsScreen("Loss limits", "", "", null, "")
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // Only ObbeVikInjector components are registered, which is what this screen needs to
        // build.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<ObbeVikInjector>())
        // What the casino's "https://casino/loss_limits" link hands the app's safer-gambling processor.
        app.getDeps().responsibleGamingCtaProcessorProvider.get().process(SaferGamblingCta.ObreVo("loss_limits"))
        // The portal's shimmer animates for ever: frames run only as the clock moves, one a wait.
        ShadowChoreographer.setPaused(true)
        // nextStartedActivity is the intent the processor launched, so the portal gets the same
        // extras it would in the app.
        val portal = Robolectric.buildActivity(PortalCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        awaitFrames {
            // The screen counts as loaded once its first child is a TextView holding the server's
            // title. The safe casts keep the condition false until the fragment and its view
            // exist.
            val screen = portal.supportFragmentManager.findFragmentById(R.id.portal_card_container) as? ObbeVikFragment
            ((screen?.view as ViewGroup?)?.getChildAt(0) as TextView?)?.text?.toString() == "Loss limits"
        }
    }

    @Test
    fun theStakeLimitsSectionOpensTheStakeLimitsScreenWhichSetsALimitOnTheServer() {
        // One limit type, id 1, with one period, id 10, allowing 5.0 to 100.0. The final assertion
        // keys the saved limit by the pair of these ids.
        server.stakeLimitTypes += AppServer.StakeLimitType(1, "Sports", listOf(AppServer.StakeLimitPeriod(10, "per day", 5.0, 100.0)))
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<StakeLimitsInjector>())
        // What the casino's "https://casino/stake_limits" link hands the app's safer-gambling processor.
        app.getDeps().responsibleGamingCtaProcessorProvider.get().process(SaferGamblingCta.ObreVo("stake_limits"))
        ShadowChoreographer.setPaused(true)
        val portal = Robolectric.buildActivity(PortalCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var screen: StakeAndObbeVikFragment? = null
        awaitFrames {
            screen = portal.supportFragmentManager.findFragmentById(R.id.portal_card_container) as? StakeAndObbeVikFragment
            // Exactly one period radio button means the type list has arrived from the server and
            // been bound.
            screen?.view != null && screen!!.binding.limitsContent.snlLimitsPeriods.childCount == 1
        }
        val content = screen!!.binding.limitsContent

        (content.snlLimitsPeriods.getChildAt(0) as RadioButton).isChecked = true
        // 20 lies inside 5..100, so confirm should become enabled. Validation lands on a later
        // frame, hence the wait.
        content.snlLimitsAmount.setText("20")
        awaitFrames { content.snlLimitsConfirm.isEnabled }
        content.snlLimitsConfirm.performClick()
        // The confirmation dialog is a child fragment of the screen under this tag, not of the
        // activity.
        awaitFrames { screen!!.childFragmentManager.findFragmentByTag("LIMIT_CONFIRMATION_DIALOG") != null }
        (screen!!.childFragmentManager.findFragmentByTag("LIMIT_CONFIRMATION_DIALOG") as StakeAndObbeVikFragment.ConfirmLimitsDialog)
            .binding.confirmButton.performClick()

        // Saved, the screen closes back to the portal.
        awaitFrames { portal.supportFragmentManager.backStackEntryCount == 0 }
        // The server recorded type 1, period 10, amount 20.0, and nothing else.
        assertEquals(mapOf((1L to 10L) to 20.0), server.stakeLimits.toMap())
    }

    /** Opens the portal's self-exclusion card for a signed-in customer whose password is "secret". */
    private fun openSelfExclusion(): SelfExclusionFragment {
        // The password is set on the server, which checks the one typed into the form against it.
        server.accountPassword = "secret"
        // The spinner options put a prompt at position 0. The timeperiods and causes give the ids
        // sent for each pick, for example position 2, "1 year", sends p2.
        server.selfExclusionPage = mapOf(
            "content" to mapOf(
                "model" to mapOf(
                    "causes" to listOf(mapOf("id" to "c1", "description" to "Too much time")),
                    "timeperiods" to listOf(mapOf("id" to "p1", "description" to "6 months"), mapOf("id" to "p2", "description" to "1 year"))),
                "options" to listOf("Choose a period", "6 months", "1 year")),
            "translations" to listOf(
                mapOf("keycode" to "button", "text" to "Exclude me"),
                mapOf("keycode" to "self_exclude_for", "text" to "Exclude me for %{value}"),
                mapOf("keycode" to "success_submit_modal.request_was_successful", "text" to "You are excluded"),
                mapOf("keycode" to "success_submit_modal.visit", "text" to "Help is here")))
        // Only the second card is marked default. The success dialog is expected to show that
        // card's link.
        server.supportCards += mapOf("link" to "https://other.example", "default" to false)
        server.supportCards += mapOf("link" to "https://help.example", "default" to true)
        // The page is ready once the period spinner holds all three options.
        return openSelfExclusionCard { it.requireViewById<Spinner>(R.id.period_spinner).adapter?.count == 3 }
    }

    /** Opens the self-exclusion card with what the server holds, once [shown] holds of its view. */
    private fun openSelfExclusionCard(shown: (View) -> Boolean): SelfExclusionFragment {
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<SelfExclusionComponent>())
        // Signing in comes before the CTA is processed, so the screen opens for a signed-in
        // account.
        app.getDeps().appComponent.accountManagerProxy().signIn("bob")
        app.getDeps().responsibleGamingCtaProcessorProvider.get().process(SaferGamblingCta.ObreVo("self_exclusion"))
        ShadowChoreographer.setPaused(true)
        val portal = Robolectric.buildActivity(PortalCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var screen: SelfExclusionFragment? = null
        awaitFrames {
            screen = portal.supportFragmentManager.findFragmentById(R.id.portal_card_container) as? SelfExclusionFragment
            // Comparing with true treats a missing view as not ready yet.
            screen?.view?.let(shown) == true
        }
        return screen!!
    }

    @Test
    fun aSelfExclusionCardThatFailsToLoadLeavesLoadingAndShowsTheLoadingError() {
        // No page on the server: the card's load is refused.
        val view = openSelfExclusionCard { it.requireViewById<TextView>(R.id.error).isVisible }.requireView()
        // With no page on the server, the screen shows the loading error string and hides the
        // progress view.
        assertEquals(view.context.getString(R.string.self_exclusion_loading_error), view.requireViewById<TextView>(R.id.error).text.toString())
        assertFalse(view.requireViewById<View>(R.id.progress).isVisible)
    }

    /**
     * Calls the listener directly, as a user's selection would, with a null view, so the listener
     * must not need one.
     */
    private fun Spinner.pick(position: Int) = onItemSelectedListener!!.onItemSelected(this, null, position, position.toLong())

    @Test
    fun theSelfExclusionCardExcludesTheAccountForThePickedPeriodAndCauseAndSignsOut() {
        val view = openSelfExclusion().requireView()
        val submit = view.requireViewById<Button>(R.id.submit_button)

        // Position 2 is "1 year", which the request sends as p2.
        view.requireViewById<Spinner>(R.id.period_spinner).pick(2)
        view.requireViewById<EditText>(R.id.password).setText("secret")
        // The button text fills %{value} in the "self_exclude_for" translation with the picked
        // period's description.
        assertEquals("Exclude me for 1 year", submit.text.toString())
        // The page has causes, so one must be picked too.
        assertFalse(submit.isEnabled)
        // Causes also start with a prompt, so position 1 is the only cause, c1.
        view.requireViewById<Spinner>(R.id.cause_spinner).pick(1)
        assertTrue(submit.isEnabled)
        submit.performClick()

        awaitFrames { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The server received exactly the picked ids.
        assertEquals(mapOf("cause" to "c1", "period" to "p2"), server.selfExclusion)
        // The dialog's title and message come from the two "success_submit_modal" translations.
        assertEquals("You are excluded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals("Help is here", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // The account state's data becomes empty after the exclusion, so the customer is signed
        // out.
        assertEquals("", app.getDeps().appComponent.accountManagerProxy().currentState().data)
        // The default support card's link opens its page.
        fun ViewGroup.texts(): List<TextView> = (0 until childCount).map(::getChildAt).flatMap { (it as? ViewGroup)?.texts() ?: listOfNotNull(it as? TextView) }
        (ShadowAlertDialog.getLatestAlertDialog().window!!.decorView as ViewGroup).texts().single { it.text.toString() == "https://help.example" }.performClick()
        // Clicking the link starts an activity that views its URI.
        assertEquals(Uri.parse("https://help.example"), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun theSelfExclusionScreenGetsItsPartsFromTheLimitsModulesInjector() {
        val screen = openSelfExclusion()
        // The locator's SelfExclusionComponent is cast to SelfExclusionInjector to reach the app
        // component it wraps. The assertSame checks then show that the screen got these exact
        // instances.
        val appComponent = (ServiceLocator.get<SelfExclusionComponent>() as SelfExclusionInjector).component.appComponent
        assertSame(appComponent.customNotification(), screen.customNotification)
        assertSame(appComponent.customNotification(), screen.dialogNotification)
        assertSame(appComponent.accountManager(), screen.viewModelFactory.accountManager)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndExcludesNothing() {
        val view = openSelfExclusion().requireView()
        // Position 1 is "6 months". The password "guess" does not match the server's "secret".
        view.requireViewById<Spinner>(R.id.period_spinner).pick(1)
        view.requireViewById<Spinner>(R.id.cause_spinner).pick(1)
        view.requireViewById<EditText>(R.id.password).setText("guess")
        view.requireViewById<Button>(R.id.submit_button).performClick()

        val error = view.requireViewById<TextView>(R.id.error)
        // The error text comes from the server's refusal, so the test waits on it.
        awaitFrames { error.text.toString() == "Incorrect password" }
        // The failed submit records no exclusion, and the account remains signed in under the name
        // openSelfExclusionCard used.
        assertNull(server.selfExclusion)
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        assertEquals("bob", app.getDeps().appComponent.accountManagerProxy().currentState().data)
    }
}
