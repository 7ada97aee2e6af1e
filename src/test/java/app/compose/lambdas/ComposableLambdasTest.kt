/*
 * Checks that the topBarContent composable draws at the icon size. Wrapped in a tagged Box that
 * sizes to its content, it must measure 24dp square in pixels.
 */
package app.compose.lambdas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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
class ComposableLambdasTest {

    @Test
    fun theTopBarContentDrawsItsIconAtTheIconSize() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The Box has no size of its own, so its measured bounds are those of the content. The
            // test tag lets the node be found without relying on the content's semantics.
            Box(Modifier.testTag("topBar")) { ComposableLambdas.topBarContent.invoke(currentComposer, 0) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val box = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.TestTag) == "topBar" }
        // 24dp converted with the activity's density and rounded: at density 1 the expected side
        // is 24 pixels, and at 2 it is 48.
        val side = Math.round(24 * activity.resources.displayMetrics.density)
        assertEquals(side, box.size.width)
        assertEquals(side, box.size.height)
    }
}
