/*
 * Holds the stake limits screen's data as plain immutable values. A LimitsData carries the limit
 * types, the screen's labels and the currency. Each LimitType carries its selectable periods and
 * the limits already set. A Limit refers to its period only by a periodId, not by a Period object,
 * and nothing here performs or checks that pairing.
 */
package stakelimits

/** The stake limits screen's data, mapped from the server's limits. */
object StakeObbeVikModel {

    /**
     * The periods and the current limits are separate lists, and the flags arrive already set,
     * since nothing here derives them.
     */
    data class LimitType(
        val description: String,
        val id: Long,
        val title: String,
        val noLimitActive: Boolean,
        val showRemovalButton: Boolean,
        val periods: List<Period>,
        val currentLimits: List<Limit>,
    )

    /**
     * The amount bounds travel with their own error texts; this class only carries them, so any
     * range check belongs to whoever reads it.
     */
    data class Period(
        val description: String,
        val id: Long,
        val amountRequired: Boolean,
        val minLimit: Double,
        val maxLimit: Double,
        val amountMinError: String,
        val amountMaxError: String,
        val editorHint: String,
        val editorHintSmall: String,
        val defaultPeriod: Boolean,
    )

    /**
     * An absent remaining or pending amount stays null rather than zero.
     */
    data class Limit(
        val periodId: Long,
        val amount: Double,
        val remaining: Double?,
        val pending: Double?,
        val pendingOverride: String?,
        val description: String,
    )

    /** The screen's texts, one a translation key of the limits content. */
    data class Labels(
        val shouldProceed: String,
        val confirm: String,
        val cancel: String,
        val removeNoLimitNotice: String,
        val periodLabel: String,
        val amountLabel: String,
        val chooseValues: String,
        val submit: String,
        val currentLimitsTitle: String,
        val currentLimitsCurrent: String,
        val currentLimitsAmount: String,
        val currentLimitsRemaining: String,
        val currentLimitsPending: String,
        val noLimitActive: String,
        val selectLimits: String,
        val removeLimit: String,
        val selectAll: String,
        val clearAll: String,
        val successTitle: String,
        val longDescription: String,
        val setTo: String,
    )

    /**
     * The currency code and symbol are kept apart.
     */
    data class LimitsData(
        val limitTypes: List<LimitType>,
        val labels: Labels,
        val currencyCode: String,
        val currencySymbol: String,
    )
}
