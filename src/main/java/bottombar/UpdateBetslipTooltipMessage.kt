package bottombar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The message of the tooltip over the bottom bar's betslip item (bottombar.ui.Tooltip): the
 * betslip sets it ([invoke]), the bar reads [message]; a blank message shows no tooltip.
 */
class UpdateBetslipTooltipMessage {
    private val state = MutableStateFlow("")

    val message: StateFlow<String> = state.asStateFlow()

    operator fun invoke(message: String) {
        state.value = message
    }
}
