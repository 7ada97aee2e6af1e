package bottombar.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The number of bets in the betslip, which the bottom bar's betslip item shows: the betslip sets
 * it ([invoke]) whenever its bets change, the bar reads [count].
 */
class UpdateJalvedorBetsCount {
    private val state = MutableStateFlow(0)

    val count: StateFlow<Int> = state.asStateFlow()

    operator fun invoke(betsCount: Int) {
        state.value = betsCount
    }
}
