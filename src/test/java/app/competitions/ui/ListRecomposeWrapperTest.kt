/*
 * Renders the ICONS layout of ListRecomposeWrapper in a Robolectric activity and reads the
 * unmerged semantics tree. It checks that the headers of the codes appear as text in the same
 * order as the list.
 */
package app.competitions.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import competition.CompetitionType
import domain.CtcModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ListRecomposeWrapperTest {

    @Test
    fun theIconsLayoutShowsEachCodesHeaderInListOrder() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val codes = listOf(
            CtcModel("Sports", CtcModel.CtcImage.SportsTrophy, listOf(3, null)),
            CtcModel("Casino", null, listOf(7)),
        )
        // The two trailing integers are passed as they stand, and the wrapper is then invoked
        // directly with the current composer and 0.
        val wrapper = ListRecomposeWrapper(CompetitionType.ICONS, codes, Modifier, 0, 1)
        activity.setContent { wrapper.invoke(currentComposer, 0) }
        // Idling the main looper lets the first composition and layout finish before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only Text properties are collected. The result must be exactly the two labels, so the
        // image and the numbers of each code add no text.
        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Sports", "Casino"), texts)
    }
}
