/*
 * Plain value holder pairing a limit's amount and optional override text with its type, period and
 * due time.
 */
package app.model

data class PendingRegulatoryLimit(
    val id: Long,
    val dueTime: Long,
    val typeLabel: String,
    val period: String,
    val amount: Double,
    val amountOverride: String?,
    val limitType: LimitType,
)
