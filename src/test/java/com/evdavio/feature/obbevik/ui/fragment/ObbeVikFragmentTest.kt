/*
 * Sets up an application that starts Koin and analytics, then checks the loss limit flow against a
 * local server. The fragment lists the server's limit types, and picking one opens a dialog with
 * that type's periods and the screen's default amount. The amount is validated against the picked
 * period's bounds before saving. After saving, the dialog closes, the server holds the new limit
 * under its type and period, and a notice shows the server's saved message under the screen's
 * title.
 */
package com.evdavio.feature.obbevik.ui.fragment

import android.view.ViewGroup
import android.widget.TextView
import com.evdavio.bettingapp.R
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsHolder
import app.init.AppContext
import app.koin.KoinModules
import app.obbevik.ObbeVikInjector
import app.ui.callbacks2.ObbeVikDialogFragment
import appserver.AppServer
import appserver.AppServer.LossLimitPeriod
import com.google.firebase.analytics.FirebaseAnalytics
import components.ComponentRegistry
import limits.LimitsComponentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.awaitMain

/** The start's parts the screen needs: Koin (the app component's navigator) and the analytics it reports to. */
class ObbeVikTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        // startKoin fails if a Koin context is already running, so this starts one only when none
        // is left; each test's stopKoin clears it for the next test.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@ObbeVikTestApp); modules(KoinModules.koinMainModule) }
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class ObbeVikFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun aLimitOfThePickedTypeAndPeriodIsSavedWithinThePeriodsBounds() {
        // The screen's default amount of 100.0 is shown in the dialog as "100".
        server.lossLimitsScreen = AppServer.LossLimitsScreen("Loss limits", "Limit what you can lose", "", 100.0, "Your limit is saved")
        // One loss type with three periods: daily from 5 to 500, weekly from 10 to 2000, and a
        // no-limit period with no bounds.
        server.lossLimitTypes += AppServer.LossLimitType("NET_LOSS", "Net loss", listOf(
            LossLimitPeriod("DAY", "Daily", 5.0, 500.0), LossLimitPeriod("WEEK", "Weekly", 10.0, 2000.0),
            LossLimitPeriod("NONE", "No limit", null, null, noLimit = true)))
        // As the limits module registers it at start (its other components left to their own tests).
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // Only the ObbeVikInjector components are registered, the ones this fragment needs.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<ObbeVikInjector>())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ObbeVikFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The radio group that lists the types is the root view's third child; with one type it
        // fills with one button.
        val picker = (fragment.requireView() as ViewGroup).getChildAt(2) as RadioGroup
        awaitMain { picker.childCount == 1 }
        (picker.getChildAt(0) as RadioButton).performClick()
        lateinit var dialog: ObbeVikDialogFragment
        // The dialog is added through the child fragment manager; the wait holds until it is found
        // with its view created, and keeps it for the checks below.
        awaitMain {
            (fragment.childFragmentManager.findFragmentByTag(ObbeVikFragment.DIALOG_TAG) as ObbeVikDialogFragment?)
                ?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        awaitMain { dialog.binding.llContent.llTypes.childCount == 3 }
        val content = dialog.binding.llContent
        assertEquals("Net loss", dialog.binding.llTitle.text.toString())
        assertEquals("100", content.llAmount.text.toString())

        (content.llTypes.getChildAt(1) as RadioButton).performClick()
        content.llAmount.requestFocus()
        content.llAmount.setText("5")
        // 5 is below the weekly minimum of 10, so the field shows the error and save stays
        // disabled.
        awaitMain { content.llAmount.error?.toString() == "At least GBP 10" }
        assertFalse(content.saveButton.isEnabled)
        // 250 lies within 10 to 2000, so save is enabled at once.
        content.llAmount.setText("250")
        assertTrue(content.saveButton.isEnabled)
        content.saveButton.performClick()

        // The dialog goes away once the limit is saved; the server then holds 250 under the
        // net-loss type and weekly period.
        awaitMain { fragment.childFragmentManager.findFragmentByTag(ObbeVikFragment.DIALOG_TAG) == null }
        assertEquals(250.0, server.lossLimits["NET_LOSS" to "WEEK"])
        // The saved notice: the server's message under the screen's title.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("TAG_IS_SAVED_DIALOG")?.view != null }
        // The notice is a separate dialog on the activity's own fragment manager, not the
        // fragment's child manager.
        val notice = activity.supportFragmentManager.findFragmentByTag("TAG_IS_SAVED_DIALOG")!!.requireView()
        assertEquals("Your limit is saved", notice.requireViewById<TextView>(R.id.message).text.toString())
        assertEquals("Loss limits", notice.requireViewById<TextView>(R.id.title).text.toString())
    }
}
