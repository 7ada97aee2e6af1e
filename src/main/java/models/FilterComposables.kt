package models

/**
 * A profit-and-loss summary for the selected filter: texts as shown, and the amounts in [currencyCode] that
 * the P&L state formats (ActionFunctionReference's summary branch).
 */
data class FilterComposables(
    val title: String,
    val subtitle: String,
    val totalAmount: Double,
    val totalValue: String,
    val profitAmount: Double,
    val profitValue: String,
    val stakeAmount: Double,
    val stakeValue: String,
    val currencyAmount: Double,
    val dateAmount: Double,
    val dateLabel: String,
    val emptyMessage: String?,
    val currencyCode: String?,
)
