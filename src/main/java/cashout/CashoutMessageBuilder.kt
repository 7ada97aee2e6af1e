package cashout

import android.content.Context
import cashoutmodel.CashoutLegStatus

/** The texts of the cash-out suspended popup: a leg's (or legs') selections in a text, then the reason. */
object CashoutMessageBuilder {

    /** One leg: [textId] with the leg's selection, then [reasonId]. */
    @JvmStatic
    fun legMessage(leg: CashoutLegStatus, context: Context, textId: Int, reasonId: Int): String =
        context.getString(textId, leg.selectionName) + " " + context.getString(reasonId)

    /** Legs of one status: [textId] with their selections, then [reasonId] (given once where both are one text), a
     *  paragraph after any already in [builder]. */
    @JvmStatic
    fun appendLegsMessage(builder: StringBuilder, legs: List<CashoutLegStatus>, context: Context, textId: Int, reasonId: Int) {
        if (builder.isNotEmpty()) builder.append("\n\n")
        builder.append(context.getString(textId, legs.joinToString { it.selectionName }))
        if (reasonId != textId) builder.append(' ').append(context.getString(reasonId))
    }
}
