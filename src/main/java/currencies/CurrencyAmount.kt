package currencies

/** An [amount] of money in [currency] (an ISO 4217 code). */
data class CurrencyAmount(val currency: String, val amount: Double)
