/*
 * Checks back navigation in SowFragment across its two form steps. AppServer serves a form with
 * one main question and extra incomes enabled. The test fills the main step, answers Yes, submits
 * and reaches the extra incomes step. The first back returns to the main step and leaves the
 * activity open, and the second back finishes the activity.
 */
package com.evdavio.feature.sow.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = SowTestApp::class)
class SowBackTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun backFromTheExtraIncomesGoesToTheMainStepAndFromThereLeaves() {
        // Holds only what the two steps need: one occupation field, and extra incomes shown so
        // that answering Yes leads to a second step.
        server.sowForm = mapOf(
            "translations" to mapOf("mainPageTitle" to "About you", "additionalPageTitle" to "Extra incomes", "yes" to "Yes", "no" to "No"),
            "questionnaire" to mapOf("alreadyFilled" to false, "showExtraIncomes" to true),
            "main" to mapOf("items" to listOf(mapOf("key" to "occupation", "title" to "Occupation", "validation" to mapOf("minLength" to 1, "maxLength" to 40)))),
            "additional" to mapOf("maxCount" to 2, "item" to mapOf(
                "periods" to listOf(mapOf("key" to "M", "title" to "Monthly")),
                "validation" to mapOf("minLength" to 2, "maxLength" to 20, "maxAmount" to 5000))),
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SowFragment()).commitNow()
        // The window's merged semantics tree, read anew on each call.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Idles the main looper and checks the condition up to 250 times, 20 ms apart, about 5 s
        // in all. On timeout the failure lists the texts shown.
        fun awaitThat(done: () -> Boolean) {
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("not reached: ${texts()}")
        }
        // Clicks the first node whose own texts include the given one. The lookup throws if no
        // such node exists or if it has no OnClick action.
        fun click(text: String) = all().first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        awaitThat { "About you" in texts() }
        // The occupation field is found by its test tag and filled through its SetText action.
        all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "Occupation" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Teacher"))
        click("Yes")
        // The submit label comes from the app's string resource, not from the served translations.
        click(activity.getString(com.evdavio.bettingapp.R.string.bv_submit))
        awaitThat { "Extra incomes" in texts() }

        // Back from the extra incomes step must show the main step again and leave the activity
        // open.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitThat { "About you" in texts() && "Extra incomes" !in texts() }
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the main step leaves the form, which finishes the host activity.
        awaitThat { activity.isFinishing }
    }
}
