package pages

/** One entry of a list of pages, shown by its [label]. */
data class PageEntry(val label: String)
