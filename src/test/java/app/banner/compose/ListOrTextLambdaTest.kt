/*
 * Renders a ListOrTextLambda for a section that has a footer and checks that tapping the footer
 * runs the more-help callback. The lambda is built first and composed into a Robolectric activity
 * through setContent. The main looper is then drained so composition runs, and the merged
 * semantics tree is searched for a clickable node whose own text equals the footer string
 * resource.
 */
package app.banner.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.viewmodels.PortalState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

/**
 * Robolectric supplies the Android framework, so a real activity can host the composition on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ListOrTextLambdaTest {

    @Test
    fun portalSectionFooterAsksForMoreHelp() {
        var moreHelp = 0
        val onCard: (PortalState.Section, SaferGamblingCard) -> Unit = { _, _ -> }
        // The section has no cards, so the card handler is a no-op, and moreHelp is bumped by the
        // lambda passed third.
        val lambda = ListOrTextLambda(PortalState.Section("Tools", emptyList(), withFooter = true), onCard, { moreHelp++ }, 0, 2)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { lambda.invoke(currentComposer, 0) }
        // Idling the main looper lets the pending composition and layout run; without it the
        // semantics tree could still be empty and first would throw NoSuchElementException.
        shadowOf(Looper.getMainLooper()).idle()
        // The label comes from resources, so the search matches whatever string the footer is
        // given.
        val footer = activity.getString(R.string.sg_hide_title)
        // The merged tree from rootSemanticsNode folds a clickable's child text into that node, so
        // the text and the click are matched on one node.
        nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).first { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == footer }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, moreHelp)
    }
}
