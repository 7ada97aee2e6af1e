package accountusecases

import accountdata.AccountData

/** Reads the signed-in account's balances, formatted for display. */
interface GetFormattedAccountBalanceUseCase {
    suspend operator fun invoke(): AccountData
}
