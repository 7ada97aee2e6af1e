package app.ui.callbacks2

import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import kotlinx.coroutines.flow.StateFlow

/**
 * A placed bet as the screens observe it: data holds its current state.
 */
class PlacedBetModel(val data: StateFlow<PlacedBet>)
