/*
 * A keyboard-action callback that sets the third of three Boolean states true and the other two
 * false, so only one is true afterward.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.KeyboardActionScope

class ShowThirdPanelLambda(
    val panelOne: MutableState<Boolean>,
    val panelTwo: MutableState<Boolean>,
    val panelThree: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope): Unit = Unit.also {
        panelOne.value = false
        panelTwo.value = false
        panelThree.value = true
    }
}
