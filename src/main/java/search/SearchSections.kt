package search

/** The search screen's section models that its row callbacks capture. */
sealed interface SearchSections {

    /** A section of results under its heading. */
    data class SectionData(val label: String) : SearchSections

    /** One entry of a section, by its id. */
    data class Entry(val id: String) : SearchSections

    /** The text typed into the search field. */
    data class TextHolder(val text: String?) : SearchSections

    /** A masked form text field: its label, raw value, mask (letters take input), placeholder and supporting text. */
    data class SearchSectionState(val label: String, val value: String, val mask: String, val placeholder: String?, val supportingText: String?) : SearchSections
}
