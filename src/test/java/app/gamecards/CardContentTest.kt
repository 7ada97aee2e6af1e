/*
 * Composes favouriteButton for game 7 while it is marked as favourite, fires the first click
 * action found in its semantics tree, and checks that the callback received one OnFavClick
 * carrying the game id and the state as it was before the tap.
 */
package app.gamecards

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CardContentTest {
    @Test
    fun tappingTheFavouriteBadgeReportsTheGameAndItsStateBeforeTheTap() {
        val events = mutableListOf<CardEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { favouriteButton(7L, true, Modifier) { events += it } }
        // Idling the main looper completes composition so that the semantics nodes exist.
        shadowOf(Looper.getMainLooper()).idle()

        // The first node with an OnClick action is taken as the badge, and invoking the action
        // directly skips touch input.
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        // The true here is the value passed in, not the toggled one.
        assertEquals(listOf<CardEvent>(CardEvent.OnFavClick(7L, true)), events)
    }
}
