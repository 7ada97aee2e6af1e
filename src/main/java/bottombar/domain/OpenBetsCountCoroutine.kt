package bottombar.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import results.handleResult

/**
 * Emits the open bets count: zero first and, when the account is logged in, the loaded count,
 * followed by the count increased by every received update.
 */
class OpenBetsCountCoroutine(private val useCase: OpenBetsCountUseCase) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        val count = Ref.IntRef()

        // Zero is emitted before any session or network check, so collectors always get an initial
        // value.
        collector.emit(count.element)

        val session = useCase.accountManager.currentSession()
        if (!session.status.isLoggedIn()) {
            return
        }

        val result = useCase.repository.getOpenBetsCount()
        handleResult(result)
        // On failure the flow ends after the initial zero, and updates are never collected.
        if (result.isFailure) {
            return
        }
        count.element = result.getOrThrow()
        collector.emit(count.element)

        // The same IntRef is passed on, so updates are added to the loaded count.
        useCase.repository.flowOpenBetsCountUpdates(session.user.id).collect(BetsCountCollector(count, collector))
    }
}
