/*
 * Holds the header texts and the list of event rows that EventOverview renders.
 */
package app.braratro.ui

data class EventOverviewUiState(
    override val key: Any,
    val eventHeader: String,
    val outcomeHeaders: List<String>,
    val eventStates: ArrayList<EventState>
) : Keyed
