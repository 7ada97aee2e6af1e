/*
 * Opens the account self-close activity with a twelve-line description and measures, through the
 * text node's semantics, how many lines the description lays out to. Koin is started inside the
 * test, before the activity is built, and stopped after it. The local helpers re-read the
 * semantics tree on every call, so each reading sees the latest composition. The test then toggles
 * "Show more" and "Show less" and waits for the line count to follow.
 */
package com.evdavio.feature.accountselfclose.ui

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.init.DispatchingFunction1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

/** The description's show-more recomposes the screen, so it runs in a JVM of its own (compose-state-tests). */
@RunWith(RobolectricTestRunner::class)
class AccountSelfCloseDescriptionTest {

    /**
     * Koin is cleared after the test so another test in the same JVM can start it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theDescriptionShowsEightLinesUntilShowMoreOpensItAll() {
        // The view model as the Application's Koin modules build it.
        startKoin { androidContext(RuntimeEnvironment.getApplication()); DispatchingFunction1(0)(this) }
        val translations = AccountSelfCloseTranslations(
            "Close account", "", (1..12).joinToString("\r\n") { "Line $it" }, "Reopening", "Close my account", "Closed", "OK"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountSelfCloseActivity::class.java)
            .putExtra("key_accountSelfClose_translations", translations)
        val activity = Robolectric.buildActivity(AccountSelfCloseActivity::class.java, intent).setup().get()
        val screen = root(activity.window.decorView)!!
        // The nodes are fetched again on each call, because the text node can change after a
        // recomposition.
        fun all() = nodes(screen.semanticsOwner.rootSemanticsNode)
        // Clicks the first node whose Text includes exactly the given string.
        fun tap(text: String) = all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The screen's view is laid out again so the text's layout follows its new line cap.
        fun lines() = (screen as View).let { v ->
            v.requestLayout()
            // The view is measured at its current width and height, so only the new line cap can
            // change the text's layout.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Line 1") } }
        }.let { n: SemanticsNode ->
            mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.singleOrNull()?.lineCount
        }
        // Collapsed, the twelve lines are cut to eight.
        assertEquals(8, lines())

        tap("Show more")
        // Expanded, each of the twelve CRLF-separated entries takes one line.
        awaitFrames(::lines) { lines() == 12 }
        tap("Show less")
        // "Show less" brings the cap back to eight lines.
        awaitFrames(::lines) { lines() == 8 }
    }
}
