package sowpost

/** The texts the server sends back after a source-of-wealth answer: the title, the description and the button's label. */
data class SowPostTexts(val title: String, val description: String, val button: String)
