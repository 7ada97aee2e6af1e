/*
 * Covers the view-based time-out screen in a FragmentActivity, with Koin started by
 * TimeOutTestApp. The first test seeds full time-out content and a password on the server. It then
 * goes through period selection, a cancelled confirmation, a password the server refuses and a
 * confirmed request, checking what the server recorded after each one. The second test registers
 * TimeOutComponent and ObreVoFragmentInjector and sets the CTA navigator's processor, then checks
 * that the contact-us child opens the contact-us activity.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.init.AppContext
import app.koin.KoinModules
import appserver.AppServer
import components.ComponentRegistry
import limits.LimitsComponentProvider
import obrevo.di.TimeOutComponent
import obrevo.di.ObreVoFragmentInjector
import app.di.factories2.MixedDependencyFactory
import com.evdavio.feature.contactus.ui.presentation.navigation.ContactUsNavigationImpl
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The start's part the screen needs: Koin, which the app component's navigator comes from. */
class TimeOutTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        // Koin's startKoin fails when a context is already running, so it is started only when
        // GlobalContext has none.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@TimeOutTestApp); modules(KoinModules.koinMainModule) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TimeOutTestApp::class)
class TimeOutFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun aPeriodAndTheRightPasswordStartATimeOutAfterConfirmation() {
        server.accountPassword = "secret"
        // The test expects the features title in binding.title, the second feature item in
        // header.second, an option's description in timeoutInfo, and the confirmation strings in
        // the dialog.
        server.timeoutContent = mapOf(
            "options" to listOf(
                mapOf("periodId" to 1, "title" to "24 hours", "description" to "Back tomorrow", "durationMs" to 86_400_000),
                mapOf("periodId" to 7, "title" to "1 week", "description" to "Back in a week", "durationMs" to 604_800_000),
            ),
            "passwordHint" to "Your password", "buttonTextDefault" to "Take a time-out",
            "successfulTimeoutText" to "Your time-out has started", "howDoesItWork" to "You cannot bet until it ends.",
            "features" to mapOf("title" to "During a time-out", "items" to listOf("No bets", "No deposits"), "footer" to "It cannot be undone"),
            "confirmation" to mapOf("title" to "Are you sure?", "message" to "You will be logged out",
                "positiveButton" to "Confirm", "negativeButton" to "Cancel"),
        )
        // As the limits module registers it at start (its other components left to their own tests).
        val app = RuntimeEnvironment.getApplication() as TimeOutTestApp
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<TimeOutComponent>())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TimeOutFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding

        // The features title appearing marks the content as loaded.
        awaitMain { binding.title.text.toString() == "During a time-out" }
        assertEquals("No deposits", binding.header.second.text.toString())
        // Before a period is chosen, the password field is hidden and the request button disabled.
        assertEquals(View.GONE, binding.inputLayoutPassword.visibility)
        assertFalse(binding.requestButton.isEnabled)

        // The options container's first child is the RecyclerView that lists the periods.
        val periods = binding.options.getChildAt(0) as RecyclerView
        // Wait until the second row is bound, since rows are laid out asynchronously.
        awaitMain { periods.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is "1 week" with periodId 7, the id later expected on the server.
        periods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { binding.timeoutInfo.text.toString() == "Back in a week" }
        assertEquals(View.VISIBLE, binding.inputLayoutPassword.visibility)

        // Types the password, expects the button enabled, clicks it, waits for the confirmation
        // dialog, checks its title, then presses positive or negative.
        fun request(password: String, confirm: Boolean) {
            binding.password.setText(password)
            assertTrue(binding.requestButton.isEnabled)
            binding.requestButton.performClick()
            lateinit var dialog: TimeOutFragment.ConfirmationDialog
            awaitMain {
                // A dialog can be in the fragment list before its view exists, so the wait also
                // requires a view before the binding is used.
                fragment.childFragmentManager.fragments.filterIsInstance<TimeOutFragment.ConfirmationDialog>()
                    .firstOrNull()?.takeIf { it.view != null }?.also { dialog = it } != null
            }
            assertEquals("Are you sure?", dialog.binding.title.text.toString())
            (if (confirm) dialog.binding.positiveButton else dialog.binding.negativeButton).performClick()
        }

        // Cancelled: nothing is asked of the server.
        request("wrong", confirm = false)
        // Waiting for the cancelled dialog to go makes the next request find the new dialog
        // instead of this one.
        awaitMain { fragment.childFragmentManager.fragments.none { it is TimeOutFragment.ConfirmationDialog } }
        assertNull(server.timeoutPeriod)

        // The server refuses a wrong password and says why under the field.
        request("wrong", confirm = true)
        // The server's reason is set as the TextInputLayout's error.
        awaitMain { binding.inputLayoutPassword.error?.toString() == "Incorrect password" }
        assertNull(server.timeoutPeriod)

        request("secret", confirm = true)
        lateinit var success: TimeOutFragment.SuccessDialog
        awaitMain {
            fragment.childFragmentManager.fragments.filterIsInstance<TimeOutFragment.SuccessDialog>()
                .firstOrNull()?.takeIf { it.view != null }?.also { success = it } != null
        }
        assertEquals("Your time-out has started", success.binding.text.text.toString())
        // The id of the chosen "1 week" period, 7, reached the server.
        assertEquals(7L, server.timeoutPeriod)
        // After success, the form is INVISIBLE, keeping its space in the layout but no longer
        // shown.
        assertEquals(View.INVISIBLE, binding.form.visibility)
    }

    @Test
    fun theContactUsLinkInjectsItsPartAndOpensContactUs() {
        val app = RuntimeEnvironment.getApplication() as TimeOutTestApp
        // As the limits module registers them at start, and the CTA processors as the Application sets them.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filter { it is TimeOutComponent || it is ObreVoFragmentInjector })
        MixedDependencyFactory.provideCtaNavigator(app.getDeps().navigationModule).setProcessor(app.getDeps().commonCtaProcessorProvider.get())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TimeOutFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // single() fails unless exactly one ContactUs child was added.
        val contactUs = fragment.childFragmentManager.fragments.filterIsInstance<TimeOutFragment.ContactUs>().single()
        contactUs.requireView().performClick()
        assertEquals(ContactUsNavigationImpl.CONTACT_US_ACTIVITY, shadowOf(app).nextStartedActivity.component?.className)
    }
}
