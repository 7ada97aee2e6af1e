package domain

import app.crack.ui.ContainerModel
import competition.CompetitionType

/**
 * An award page of the crack-the-code zone: its [body] (the event it is about, an `EventModel`, or a
 * header, an `EventSummary`), the [footer] under an event, and the codes in the competition's layout; its
 * how-to-play page shows the three [card]s, over the backdrop of [endTime] when that is known.
 */
class CtcContent(
    val body: Any?,
    val footer: Footer,
    val codes: CompetitionType,
    val codeDetails: List<CtcModel>,
    val card: ContainerModel,
    val endTime: Long? = null,
) {
    /** The title shown above an event and the disclaimer under its codes. */
    class Footer(val title: String, val disclaimer: String)
}
