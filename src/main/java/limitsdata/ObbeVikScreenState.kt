package limitsdata

/**
 * The loss-limits screen as the server sends it: its texts, and the limit types the customer may
 * set, each with the periods a limit of that type can run over.
 */
data class ObbeVikScreenState(val content: Content, val options: List<LimitType>) {

    data class Content(
        val title: String,
        val subtitle: String,
        val footer: String,
        /** The amount a new limit starts from; null when the server proposes none. */
        val defaultLimit: Double?,
        /** Shown once a limit is saved. */
        val defaultMessage: String,
    )

    /** A limit type (e.g. net loss); [state] says whether the customer has one of this type set. */
    data class LimitType(val label: String, val state: OptionState, @JvmField val periods: List<LimitPeriodItem>)

    data class OptionState(val isSelected: Boolean)

    /**
     * One period of a limit type. A period that is not [enabled] stands for "no limit" and takes
     * no amount. [hint] is the amount field's hint, [info] the limit in force, [nextPeriodToast]
     * says when a change takes effect ("" when at once), and [amountMinError] / [amountMaxError] are
     * shown for an amount under [minLimit] or over [maxLimit].
     */
    data class LimitPeriodItem(
        val limitType: String,
        val period: String,
        val label: String,
        val enabled: Boolean,
        val currentLimit: Double?,
        val minLimit: Double?,
        val maxLimit: Double?,
        val hint: String,
        val info: String,
        val nextPeriodToast: String,
        val amountMinError: String,
        val amountMaxError: String,
    )
}
