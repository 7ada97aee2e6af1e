/*
 * Checks that the back control of the Compose security settings screen finishes the activity. The
 * test finds the first semantics node that has a click action and a content description containing
 * "Back" somewhere in its subtree. It invokes that action directly and drains the main looper
 * before reading isFinishing.
 */
package com.evdavio.feature.account.securitysettings.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsTestApp::class)
class SecuritySettingsBackTest {

    @Test
    fun theBackArrowClosesTheScreen() {
        val activity = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        // Idling first lets the composition build the semantics tree searched below.
        shadowOf(Looper.getMainLooper()).idle()
        val back = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Back") }
        }
        // Asserting that the activity is not finishing yet shows that the click, not the setup, is
        // what finishes it.
        assertFalse(activity.isFinishing)

        back.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
