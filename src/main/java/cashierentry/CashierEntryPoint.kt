/*
 * Hands the cashier screens their view models from the app component. The cashier and banner view
 * models come ready-made, while balance, history, bonus and payment come as factories that the
 * screens use to make them.
 */
package cashierentry

import cashierui.BalanceViewModel
import cashierui.BonusViewModel
import cashierui.CashierBannerViewModel
import cashierui.CashierViewModel
import cashierui.HistoryViewModel
import cashierui.PaymentViewModel

/** The Cashier screens' view models as the app component builds them. */
interface CashierEntryPoint {
    fun cashierViewModel(): CashierViewModel
    fun balanceViewModelFactory(): BalanceViewModel.Factory
    fun cashierBannerViewModel(): CashierBannerViewModel
    fun historyViewModelFactory(): HistoryViewModel.Factory
    fun bonusViewModelFactory(): BonusViewModel.Factory
    fun paymentViewModelFactory(): PaymentViewModel.Factory
}
