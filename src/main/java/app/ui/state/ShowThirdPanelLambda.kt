package app.ui.state

import androidx.compose.runtime.MutableState
import app.ui.input.ActionScope

/**
 * Shows panel three and hides the others, leaving exactly one panel visible.
 */
class ShowThirdPanelLambda(
    val panelOne: MutableState<Boolean>,
    val panelTwo: MutableState<Boolean>,
    val panelThree: MutableState<Boolean>
) : (ActionScope) -> Unit {
    override fun invoke(it: ActionScope): Unit = Unit.also {
        panelOne.value = false
        panelTwo.value = false
        panelThree.value = true
    }
}
