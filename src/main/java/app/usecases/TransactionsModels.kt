package app.usecases

import app.profitandloss.Category
import app.profitandloss.ChartData
import app.profitandloss.Faq
import app.profitandloss.Filter

/** A transactions screen's filter settings, as the server sends them. */
data class FilterSettings(val defaultFilter: DefaultFilter)

/** The filter tabs (periods) a screen offers, the one selected first, and the profit and loss categories. */
data class DefaultFilter(val filters: List<Filter>, val selected: Filter, val categories: List<Category> = emptyList())

/** Deposits less withdrawals over a period, and the balance now; [emptyMessage] when the period has no payments. */
data class NetDeposit(
    val title: String,
    val subtitle: String,
    val faqs: List<Faq>,
    val totalLabel: String,
    val totalValue: String,
    val balanceLabel: String,
    val balanceValue: String,
    val currency: String,
    val emptyMessage: String?,
)

/** The profit or loss of a category's bets over a period, its stakes, and the running profit as a chart. */
data class ProfitAndLoss(
    val title: String,
    val subtitle: String,
    val faqs: List<Faq>,
    val totalLabel: String,
    val totalValue: String,
    val profitLabel: String,
    val profitValue: String,
    val stakeLabel: String,
    val stakeValue: String,
    val currency: String,
    val dateLabel: String,
    val dateValue: String,
    val chart: ChartData,
    val emptyMessage: String?,
)

/** The statement export the transactions screens asked for: where to download it. */
data class TransactionsEvent(val url: String)
