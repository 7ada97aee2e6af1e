/*
 * Groups four use cases, for logged-in state, KYC strategies, formatted balance and unread
 * messages, so the top app bar flow helpers can take them as one object.
 */
package app.velderio.topappbar

import accountusecases.FlowLoggedInStateUseCase
import accountusecases.FlowAccountHasKycStrategies
import accountusecases.GetFormattedAccountBalanceUseCase
import accountusecases.HasUnreadMessagesUseCase

class FlowTopAppBarStateUseCase(
    val flowLoggedInStateUseCase: FlowLoggedInStateUseCase,
    val flowAccountHasKycStrategies: FlowAccountHasKycStrategies,
    val getFormattedAccountBalanceUseCase: GetFormattedAccountBalanceUseCase,
    val hasUnreadMessagesUseCase: HasUnreadMessagesUseCase
)
