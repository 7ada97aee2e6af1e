package rowmodels

import rows.BaseRow

/**
 * One leg of a bet-builder slip: [text] with the ranges in [spans] (start to end index) picked
 * out, a trash icon when [showTrash] that hands the row to [listener], and a tap that runs
 * [action] with [payload]. [highlighted] marks a leg just changed; [animate] fades it once.
 */
class PellaDexRow(
    val text: String,
    val spans: List<Pair<Int, Int>> = emptyList(),
    val highlighted: Boolean = false,
    var animate: Boolean = false,
    val showTrash: Boolean = false,
    val listener: (PellaDexRow) -> Unit = {},
    val payload: Any? = null,
    val action: ((Any) -> Unit)? = null,
) : BaseRow
