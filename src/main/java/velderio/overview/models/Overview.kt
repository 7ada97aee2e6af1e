/*
 * Component item pairing events and a details URL with outcome headers, keys and layout.
 */
package velderio.overview.models

data class Overview(
    val outcomeHeaders:List<String>,
    val outcomeKeys:List<String>,
    val outcomeLayout: OutcomeLayout,
    override val events:List<Event>,
    override val eventDetailsURL:String
):ComponentItem, HasEvents, HasEventDetailsUrl
