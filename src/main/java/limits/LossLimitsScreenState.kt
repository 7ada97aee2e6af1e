/*
 * Plain immutable values for the loss-limits screen. Each type nests its period rows and its
 * current-limit rows, and those rows also carry the ids of their type (and, for current limits,
 * their period). Nothing here computes or validates, and ObbeVikTexts only carries strings.
 */
package limits

/** The loss-limits screen: each limit type with its periods and the limits in force, and the screen's texts. */
data class LossLimitsScreenState(val types: List<LimitType>, val texts: ObbeVikTexts) {

    /**
     * One limit type: its id and key, its texts, whether the removal button shows, its flags, and
     * the period and current-limit rows listed under it.
     */
    data class LimitType(
        val id: Long,
        val key: String,
        val description: String,
        val title: String,
        val showRemovalButton: Boolean,
        val flags: LimitTypeFlags,
        val periodItems: List<LimitPeriodItem>,
        val currentLimits: List<CurrentLimitItem>,
    )

    /**
     * Four separate booleans of a type; data-class equality and copy cover all four, so changing
     * one flag means copying this object.
     */
    data class LimitTypeFlags(
        val forceLimit: Boolean,
        val confirmationRequired: Boolean,
        val limitMandatory: Boolean,
        val noLimitActive: Boolean,
    )

    /** One period of a type; [pendingRemovalMessage] is the limit in force and any pending change, "" when none. */
    data class LimitPeriodItem(
        val id: Long,
        val typeId: Long,
        val description: String,
        val amountRequired: Boolean,
        val minLimit: Double?,
        val maxLimit: Double?,
        val amountMinError: String?,
        val amountMaxError: String?,
        val defaultPeriod: Boolean,
        val editorHint: String,
        val editorHintSmall: String,
        val hasPendingRemoval: Boolean,
        val pendingRemovalMessage: String,
    )

    /**
     * A limit in force for one period of one type; amount, remaining and pending may each be null,
     * and pendingOverride is optional text.
     */
    data class CurrentLimitItem(
        val periodId: Long,
        val typeId: Long,
        val description: String,
        val amount: Double?,
        val remaining: Double?,
        val pending: Double?,
        val pendingOverride: String?,
    )

    /**
     * Every non-null string the screen shows, from its title and confirmation dialog to the
     * current-limits table and delete-period dialog labels.
     */
    data class ObbeVikTexts(
        val title: String,
        val description: String,
        val save: String,
        val mustBeNumber: String,
        val successSubmitTitle: String,
        val confirmationShouldProceed: String,
        val confirmationYes: String,
        val confirmationNo: String,
        val confirmationRemoveNoLimitNotice: String,
        val periodLabel: String,
        val amountLabel: String,
        val chooseValues: String,
        val currentTableTitle: String,
        val currentTableCurrentLabel: String,
        val currentTableAmountLabel: String,
        val currentTableRemainingLabel: String,
        val currentTablePendingLabel: String,
        val currentTableNoLimitActive: String,
        val deletePeriodTitle: String,
        val deleteLimitText: String,
        val deletePeriodSelectAll: String,
        val deletePeriodClearAll: String,
        val deletePeriodSubmit: String,
        val longDescription: String,
    )
}
