package app.jalvedor.messages

/** One line of the tax information dialog: what the amount is ([label]) and the amount as shown. */
data class TaxRow(val label: String, val value: String)

/** The tax information dialog's closing line. */
class TaxSummaryRow
