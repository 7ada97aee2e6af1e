package deposit

import java.math.BigDecimal
import java.math.RoundingMode

/** Deposit amounts as the customer types them (free text) and as a deposit request sends them. */
object DepositAmountFormatter {

    /** The typed [amount] with a quick amount [added] to it; text that is no number counts as nothing. */
    @JvmStatic
    fun add(amount: String, added: String): String = (parse(amount) + parse(added)).stripTrailingZeros().toPlainString()

    /** The typed [amount] in the request's form: two decimals, "0.00" for text that is no number. */
    @JvmStatic
    fun toRequestAmount(amount: String): String = parse(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun parse(text: String): BigDecimal = text.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
}
