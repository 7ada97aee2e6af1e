/*
 * Picks the top app bar source from the logged-in flag: true forwards states from
 * LoggedInFlowContinuation, and false emits a single default, logged-out TopAppBarState.
 */
package app.velderio.topappbar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class TopAppBarFlatMapLatest(
    private val useCase: FlowTopAppBarStateUseCase
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<TopAppBarState>,
        loggedIn: Boolean
    ) {
        flowCollector.emitAll(
            if (loggedIn) {
                // The cold flow runs the continuation only when emitAll collects it, and that
                // happens inside this call.
                flow<TopAppBarState> { LoggedInFlowContinuation(useCase).invoke(this) }
            } else {
                flowOf(TopAppBarState())
            }
        )
    }
}
