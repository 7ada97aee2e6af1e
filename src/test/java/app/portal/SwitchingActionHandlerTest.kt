/*
 * Shows the portal in its loading state and checks, through the lazy list's ScrollToIndex action,
 * that it holds exactly twenty items. Scrolling to index 19 succeeds and scrolling to 20 throws
 * IllegalArgumentException.
 */
package app.portal

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel.PortalUiState
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchingActionHandlerTest {

    @Test
    fun theLoadingPortalListsTwentyPlaceholderCards() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The placeholders shimmer without end: frames run only as the test lets them.
        ShadowChoreographer.setPaused(true)
        activity.setContent { PortalState(PortalUiState(isLoading = true)) }
        // Returns the first ScrollToIndex action in the tree, or null while the view or the list
        // is not yet composed.
        val scrollTo = {
            root(activity.window.decorView)?.let { r ->
                nodes(r.semanticsOwner.unmergedRootSemanticsNode).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) }
            }
        }
        // Polls until the scrollable list is in the tree.
        awaitFrames({ null }) { scrollTo() != null }
        // Indices run from 0 to 19 for twenty placeholders, so 19 is the last valid one and 20 is
        // one past the end.
        scrollTo()!!.action!!.invoke(19)
        assertThrows(IllegalArgumentException::class.java) { scrollTo()!!.action!!.invoke(20) }
    }
}
