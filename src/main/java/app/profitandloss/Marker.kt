/*
 * The texts for one chart point: its date, profit and loss, and stake, plus a colour for the
 * value.
 */
package app.profitandloss

data class Marker(
    val date: String,
    val profitAndLossLabel: String,
    val profitAndLossValue: String,
    val profitAndLossValueColor: Int,
    val stakeLabel: String,
    val stakeValue: String
)
