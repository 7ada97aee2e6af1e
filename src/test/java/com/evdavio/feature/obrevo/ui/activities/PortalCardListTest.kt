/*
 * Opens the portal's Compose card list for a section that names no tool, and reads the screen
 * through its unmerged semantics tree rather than through views. It waits until the server's cards
 * have been composed, checks their order and the single footer, then invokes a card's click action
 * and waits for the tool's fragment to fill the container.
 */
package com.evdavio.feature.obrevo.ui.activities

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import components.ComponentRegistry
import limits.LimitsComponentProvider
import obrevo.di.StakeLimitsInjector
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
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

/**
 * The portal's card list recomposes when the server's cards arrive, so it runs in a JVM of its own
 * (compose-state-tests): Compose's UI dispatcher does not survive Robolectric's looper reset between tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class PortalCardListTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun thePortalListsTheServersToolCardsWithTheFooterAfterTheLastAndACardOpensItsTool() {
        server.portalCards += mapOf("title" to "Take a break", "description" to "Time out", "cardType" to "time_out")
        server.portalCards += mapOf("title" to "Stake limits", "description" to "Cap your stakes", "cardType" to "stake_limits")
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // Only the stake-limits injector is registered, which is enough for the card this test
        // opens.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<StakeLimitsInjector>())
        // A casino link to a section that names no tool opens the portal's card list.
        app.getDeps().responsibleGamingCtaProcessorProvider.get().process(SaferGamblingCta.ObreVo("safer_gambling"))
        ShadowChoreographer.setPaused(true)
        val portal = Robolectric.buildActivity(PortalCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The tree is re-read on every call, because recomposition replaces the nodes a saved
        // reference would hold.
        val shown = { nodes(root(portal.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // Gathers the Text values of every node that nodes returns for the given node, in the
        // order it returns them.
        fun texts(node: SemanticsNode) = nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The second card's description appears only once the server's cards have all arrived.
        awaitFrames({ texts(shown().first()) }) { "Cap your stakes" in texts(shown().first()) }

        // The cards in the server's order, the footer once, after the last.
        val footer = listOf(portal.getString(R.string.sg_hide_title), portal.getString(R.string.sg_hide_description))
        // dropWhile skips any text before the first card. take(6) covers two cards of two texts
        // each plus the footer's two, so a repeated footer or a reordered card fails the check.
        assertEquals(listOf("Take a break", "Time out", "Stake limits", "Cap your stakes") + footer,
            texts(shown().first()).dropWhile { it != "Take a break" }.take(6))
        // Runs the semantics OnClick action of the clickable node that holds the stake card's
        // description, as a tap on it would.
        shown().first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Cap your stakes" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Opening the tool replaces the list with StakeAndObbeVikFragment in the portal's
        // container.
        awaitFrames({ portal.supportFragmentManager.fragments }) { (portal.supportFragmentManager.findFragmentById(R.id.portal_card_container) as? StakeAndObbeVikFragment)?.view != null }
    }
}
