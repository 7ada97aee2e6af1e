package app.ui.entries

/** One row of an alphabetical list: it is shown, grouped and handed back on a tap by its label. */
data class ListEntry(val label: String)
