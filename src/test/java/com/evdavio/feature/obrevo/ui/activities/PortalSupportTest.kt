/*
 * Opens the portal's card list, follows its footer to the "More help" page and checks that the
 * server's support organisation replaces the cards there, then closes the portal with the cross.
 * The screen is read and clicked through the Compose semantics tree. The test waits on the
 * activity's PortalViewModel, so the organisations have loaded before the page is opened.
 */
package com.evdavio.feature.obrevo.ui.activities

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.SaferGamblingCta
import androidx.lifecycle.ViewModelProvider
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

/** The portal's "More help" page recomposes when the server's organisations arrive: compose-state-tests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class PortalSupportTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theFootersMoreHelpListsTheServersSupportOrganisationsAndItsCrossClosesThePortal() {
        server.portalCards += mapOf("title" to "Take a break", "description" to "Time out", "cardType" to "time_out")
        server.supportCards += mapOf("description" to "Free advice", "contactDetails" to "0808 8020 133")
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // No limits component is registered, because this test never opens a tool.
        app.getDeps().responsibleGamingCtaProcessorProvider.get().process(SaferGamblingCta.ObreVo("safer_gambling"))
        ShadowChoreographer.setPaused(true)
        val portal = Robolectric.buildActivity(PortalCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val shown = { nodes(root(portal.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        fun texts(node: SemanticsNode) = nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Invokes the OnClick action of the first clickable node that satisfies match, as a tap
        // would.
        fun click(match: (SemanticsNode) -> Boolean) =
            shown().first { it.config.getOrNull(SemanticsActions.OnClick) != null && match(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val moreHelp = portal.getString(R.string.sg_hide_title)
        // The footer's title is visible once the card list has been composed.
        awaitFrames({ texts(shown().first()) }) { moreHelp in texts(shown().first()) }

        // The page's view model (the activity's) has the organisations before the page first draws.
        val support = ViewModelProvider(portal)[PortalViewModel::class.java]
        // Waiting until loading has ended means the organisations are already held before the page
        // first draws.
        awaitMain { !support.uiState.value.isLoading }
        click { moreHelp in texts(it) }
        // Both the organisation's description and its contact details must be shown.
        awaitFrames({ texts(shown().first()) }) { texts(shown().first()).containsAll(listOf("Free advice", "0808 8020 133")) }
        // The card list is no longer shown once the support page has replaced it.
        assertTrue("Take a break" !in texts(shown().first()))

        // The close control is found by its "Close" content description anywhere under a clickable
        // node.
        click { n -> nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") } }
        assertTrue(portal.isFinishing)
    }
}
