/*
 * Renders two overloads of SupportCardContentFunction, a plain card and a game card, stacked in
 * one Column, and checks that a tap on each reaches its own callback. Both callbacks write to one
 * list, so the asserted list shows order and payload together: a string for the card's More
 * button, and a CardEvent built from the game.
 */
package app.portal

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.gamecards.CardEvent
import com.evdavio.feature.casino.domain.models.Game
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SupportCardContentFunctionTest {

    @Test
    fun theCardButtonAndTheGameCardsTapsReachTheirCallbacks() {
        val events = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                SupportCardContentFunction(Modifier, { events += "more"; Unit }, 0, 1).invoke(currentComposer, 0)
                SupportCardContentFunction(Game(5, isFavourite = false), { e: CardEvent -> events += e }, 0, 3).invoke(currentComposer, 0)
            }
        }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read once below.
        shadowOf(Looper.getMainLooper()).idle()

        // Read a single time, since nothing after this point needs a later frame.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        fun described(text: String) = all.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(text) }
        // Walks up from the described node to the nearest node, itself included, that holds a
        // click action; throws NoSuchElementException if no ancestor has one.
        fun clickAround(node: SemanticsNode) = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        clickAround(described("More"))
        clickAround(described("Favourite sign post"))
        // Game(5, isFavourite = false) must come back as OnFavClick(5, false): the event carries
        // the game's id and its favourite flag as it stood before the tap.
        assertEquals(listOf("more", CardEvent.OnFavClick(5, false)), events)
    }
}
