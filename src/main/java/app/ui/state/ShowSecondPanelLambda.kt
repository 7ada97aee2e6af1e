/*
 * A keyboard-action callback that sets the second of three Boolean states true and the other two
 * false, so only one is true afterward.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.KeyboardActionScope

class ShowSecondPanelLambda(
    val panelOne: MutableState<Boolean>,
    val panelTwo: MutableState<Boolean>,
    val panelThree: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope): Unit = Unit.also {
        panelOne.value = false
        panelTwo.value = true
        panelThree.value = false
    }
}
