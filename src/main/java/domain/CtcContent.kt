package domain

import competition.CompetitionType

/**
 * An award page of the crack-the-code zone: its [body] (the event it is about, an `EventModel`, or a
 * header, an `EventSummary`), the [footer] under an event, and the codes in the competition's layout.
 */
class CtcContent(
    val body: Any?,
    val footer: Footer,
    val codes: CompetitionType,
    val codeDetails: List<CtcModel>,
) {
    /** The title shown above an event and the disclaimer under its codes. */
    class Footer(val title: String, val disclaimer: String)
}
