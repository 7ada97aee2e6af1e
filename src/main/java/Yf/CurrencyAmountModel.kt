package Yf

/** A my-bets row of money: what it is ([label]) and how much ([amount], in the account's currency). */
data class CurrencyAmountModel(val label: String, val amount: Double)
