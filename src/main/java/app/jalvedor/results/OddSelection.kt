package app.jalvedor.results

/**
 * The odd the user picked for the quick bet: a price or "SP".
 */
data class OddSelection(val selectedOdd: String)
