package textinput

/** A text field's [label]. */
data class TextItem(val label: String)
