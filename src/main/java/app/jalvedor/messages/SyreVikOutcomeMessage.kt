/*
 * Carries a chosen outcome with its sport id, bet type, optional breadcrumbs and extra info, and a
 * build-multiple flag; the secondary constructor fills the last three with defaults.
 */
package app.jalvedor.messages

import com.evdavio.apiclient.data.models.widget.SyreVikOutcome

data class SyreVikOutcomeMessage(
    val outcome: SyreVikOutcome,
    val sportId: Long,
    val betType: String,
    val breadcrumbs: String?,
    val extraInfo: String?,
    val isBuildMultiple: Boolean
) {
    /**
     * Fills betType with "SyreVik", no breadcrumbs, and isBuildMultiple false.
     */
    constructor(outcome: SyreVikOutcome, sportId: Long, extraInfo: String?) :
        this(outcome, sportId, "SyreVik", null, extraInfo, false)
}
