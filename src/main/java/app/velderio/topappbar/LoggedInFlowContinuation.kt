/*
 * Produces top app bar states for a signed-in user. It reads the formatted balance and the unread
 * flag once, then emits one state for each value of the KYC strategies flow.
 */
package app.velderio.topappbar

import kotlinx.coroutines.flow.FlowCollector

class LoggedInFlowContinuation(
    private val useCase: FlowTopAppBarStateUseCase
) {

    suspend operator fun invoke(flowCollector: FlowCollector<TopAppBarState>) {
        // Both values are read before collection starts, so later changes to balance or messages
        // show only after a new invocation.
        val formattedAccountBalance = useCase.getFormattedAccountBalanceUseCase.invoke()
        val hasUnreadMessages = useCase.hasUnreadMessagesUseCase.invoke()
        useCase.flowAccountHasKycStrategies.invoke()
            .collect(TopAppBarEmitMapper(flowCollector, formattedAccountBalance, hasUnreadMessages))
    }
}
