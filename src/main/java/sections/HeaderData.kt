package sections

/** A section header's text. */
data class HeaderData(val title: String)
