/*
 * Builds a TaxDialog from TaxDialogData, using currency-formatted amounts. Tax rows are added only
 * when registrationTax is positive, and a TaxSummaryRow always comes last. The dialog's renderer
 * wraps the given Bus in an ActionAdapter.
 */
package app.actions

import android.content.Context
import app.jalvedor.messages.TaxRow
import app.jalvedor.messages.TaxSummaryRow
import app.casino.lobby.ActionAdapter
import app.composables.TaxDialog
import app.dialogs.TaxDialogRenderer
import currency.CurrencyFormatter
import com.evdavio.core.bus.Bus

object TaxRenderables {
    @JvmStatic
    fun build(context: Context, taxDialogData: TaxDialogData, bus: Bus): TaxDialog {
        val renderables = mutableListOf<Any>()
        // With zero or negative registrationTax, the dialog holds only the summary row. Example:
        // registrationTax 2.0 with freeBetWinnings 0.0 gives four rows: registration,
        // reduce-stake, all-bets and summary.
        if (taxDialogData.registrationTax > 0.0) {
            renderables.add(TaxRow(context.getString(R.string.bs_promo_type_fb_title), CurrencyFormatter.format(taxDialogData.registrationTax, taxDialogData.currencyCode)))
            // The free-bet winnings row needs registrationTax and freeBetWinnings both above zero.
            if (taxDialogData.freeBetWinnings > 0.0) {
                renderables.add(TaxRow(context.getString(R.string.bs_promo_type_jalvedor_title), CurrencyFormatter.format(taxDialogData.freeBetWinnings, taxDialogData.currencyCode)))
            }
            renderables.addAll(
                listOf(
                    TaxRow(context.getString(R.string.bs_promo_try_reducing_your_stake_starting_at_property_number, taxDialogData.minReoffer), CurrencyFormatter.format(taxDialogData.stakeReduceThreshold, taxDialogData.currencyCode)),
                    TaxRow(context.getString(R.string.bs_promo_type_all_bets_title), CurrencyFormatter.format(taxDialogData.rafTask, taxDialogData.currencyCode))
                )
            )
        }
        renderables.add(TaxSummaryRow())
        val dialog = TaxDialog()
        val rendererBuilder = TaxDialogRenderer(
            ActionAdapter(bus)
        )
        // Existing renderables are cleared first, so the dialog shows exactly the rows built here.
        dialog.renderables.clear()
        dialog.renderables.addAll(renderables)
        dialog.rendererBuilder = rendererBuilder
        return dialog
    }
}
