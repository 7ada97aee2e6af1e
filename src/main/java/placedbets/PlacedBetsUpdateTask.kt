package placedbets

import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The follow-up that the placed-bets view model starts in its own scope for each list of [bets] it
 * publishes, so it ends with the view model. No file says what it updates, so it does nothing yet.
 */
class PlacedBetsUpdateTask(
    private val model: PlacedBetsViewModel,
    private val bets: List<PlacedBet>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
