/*
 * Component item holding a list of events plus their details URL.
 */
package velderio.overview.models

data class BraraTro(
    override val events: List<Event>,
    override val eventDetailsURL: String
):ComponentItem, HasEvents, HasEventDetailsUrl
