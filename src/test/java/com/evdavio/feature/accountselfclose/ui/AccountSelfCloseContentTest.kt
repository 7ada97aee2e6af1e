/*
 * Renders AccountSelfCloseContent by itself inside a plain ComponentActivity and records each
 * callback and each opened URI as a string in a list. The recorded order then shows what the
 * content did. One test checks that a pending URI is opened and reported on display before a tap
 * on the close button is handled. The other checks that the close button offers no enabled click
 * while the closure is in progress.
 */
package com.evdavio.feature.accountselfclose.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class AccountSelfCloseContentTest {
    /**
     * Eight positional strings. The third holds an HTML anchor, and the fifth is the close
     * button's label that tapClose looks for.
     */
    private val translations = AccountSelfCloseUiState.Translations(
        "Close account", "", "Read our <a href='https://example.test/privacy'>Privacy Notice</a>", "Reopening",
        "Close my account", "Closes it now", "Closed", "OK"
    )

    /**
     * Every callback appends to events. The UriHandler supplied through LocalUriHandler records
     * "open <uri>" instead of opening anything.
     */
    private fun show(state: AccountSelfCloseUiState, events: MutableList<String>): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { events += "open $uri" }
            }) {
                // By position, the lambdas record "close", "back", nothing, nothing, "link <url>"
                // and "opened".
                AccountSelfCloseContent(state, { events += "close" }, { events += "back" }, {}, {}, { events += "link $it" }, { events += "opened" })
            }
        }
        // Idling the main looper lets the composition and its effects run before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Only nodes with a click action are searched. Among them, the one whose Text includes "Close
     * my account" is clicked.
     */
    private fun List<SemanticsNode>.tapClose() = filter { SemanticsActions.OnClick in it.config }
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Close my account" } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theClosureButtonAsksOnceAndTheScreenOpensAPendingUri() {
        val events = mutableListOf<String>()
        // The fourth argument is the pending URI, and all three flags are false.
        show(AccountSelfCloseUiState(false, false, false, "https://example.test/sg", translations), events).tapClose()
        // The pending URI is opened and "opened" reported on display, before the tap. The tap adds
        // "close" exactly once.
        assertEquals(listOf("open https://example.test/sg", "opened", "close"), events)
    }

    @Test
    fun whileTheClosureIsInProgressTheButtonIsInert() {
        val events = mutableListOf<String>()
        // The first flag is true here, which this test treats as the closure being in progress.
        val all = show(AccountSelfCloseUiState(true, false, false, null, translations), events)
        // While it is in progress, no node labelled "Close my account" may have a click action
        // without also being marked Disabled.
        assertEquals(emptyList<SemanticsNode>(), all.filter { n ->
            SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Close my account" }
        })
    }
}
