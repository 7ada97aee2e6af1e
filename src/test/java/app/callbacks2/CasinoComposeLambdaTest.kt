/*
 * Renders two CasinoComposeLambda blocks in one column under Robolectric and checks what each
 * passes to its callback. One block is built from a cashier state and the other from a casino
 * state with two games. The cashier's URL is expected to arrive without any tap, while each game
 * card reports its own click event.
 */
package app.callbacks2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import app.gamecards.CardEvent
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.ui.CasinoState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CasinoComposeLambdaTest {

    @Test
    fun theCashierHandsItsUrlOnAndTheGameCardsTheirClicks() {
        val urls = mutableListOf<String>()
        // A set, so a card whose click is reached twice would still count once; the expected set
        // holds one click for game 1 and one for game 2.
        val events = mutableSetOf<CardEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                CasinoComposeLambda(CashierContentState(CashierContentState.Config("http://localhost/cashier")), 0, 0,
                    { url: String -> urls += url }).invoke(currentComposer, 0)
                CasinoComposeLambda(CasinoState(listOf(Game(1), Game(2))), 0, 2, { e: CardEvent -> events += e })
                    .invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // Clicking waits until the URL has arrived and at least one clickable node exists, since
        // both appear only after composition.
        awaitMain { urls.isNotEmpty() && all().any { SemanticsActions.OnClick in it.config } }

        all().filter { SemanticsActions.OnClick in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Every clickable node has just been tapped, yet the list must still hold exactly one URL,
        // so tapping adds no second one.
        assertEquals(listOf("http://localhost/cashier"), urls)
        assertEquals(setOf(CardEvent.OnGameClick(1), CardEvent.OnGameClick(2)), events)
    }
}
