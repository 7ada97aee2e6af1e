/*
 * With the Compose switch property set, sends the portal's "time_out" call to action through the
 * safer-gambling processor and builds PortalCardActivity from the intent it starts. The test then
 * reads the text in TimeOutComposeFragment's semantics tree. It expects the selected period to
 * show once content loads. With the server holding no content, it expects a second portal to
 * finish itself while the first stays open. The Choreographer is paused so frames advance only as
 * awaitFrames moves the clock, and the property is cleared after the test so it does not carry
 * into other tests.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import org.junit.After
import org.junit.Assert.assertFalse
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
import testsupport.timeOutContent

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class TimeOutComposeFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("feature.AD_8874_CONVERT_TIMEOUT_FRAGMENT_TO_COMPOSE")
    }

    @Test
    fun withTheComposeSwitchOnThePortalOpensTheComposeTimeOutScreenAndALoadErrorClosesThePortal() {
        // Set before any portal is opened, so that the time-out screen placed in the portal's
        // container is the Compose one the text reader casts to.
        System.setProperty("feature.AD_8874_CONVERT_TIMEOUT_FRAGMENT_TO_COMPOSE", "true")
        server.timeoutContent = timeOutContent
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // What the portal's "time_out" link hands the app's safer-gambling processor.
        fun openTimeOut(): PortalCardActivity {
            app.getDeps().responsibleGamingCtaProcessorProvider.get().process(SaferGamblingCta.ObreVo("time_out"))
            // The activity is built from the intent that processing started, so its extras are the
            // ones the processor set.
            return Robolectric.buildActivity(PortalCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
        // The shimmers animate for ever: frames run only as the clock moves, one a wait.
        ShadowChoreographer.setPaused(true)
        val portal = openTimeOut()
        // Yields an empty list until the container holds a TimeOutComposeFragment with a view,
        // then flattens the Text values of every unmerged semantics node.
        val texts = {
            (portal.supportFragmentManager.findFragmentById(R.id.portal_card_container) as? TimeOutComposeFragment)?.view
                ?.let { view -> nodes(root(view)!!.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }
        // "24 hours" is expected as the selected period from the shared timeOutContent.
        awaitFrames(texts) { "Selected period: 24 hours" in texts() }

        // No content on the server: the screen finishes the activity that hosts it.
        server.timeoutContent = null
        // A separate portal activity, so a failure there must leave the first one running.
        val failed = openTimeOut()
        awaitFrames({ failed.isFinishing }) { failed.isFinishing }
        assertFalse(portal.isFinishing)
    }
}
