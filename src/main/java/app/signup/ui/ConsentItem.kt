package app.signup.ui

/** A link inside a consent's text (terms, privacy policy): where it leads. */
data class ConsentItem(val id: String, val text: String, val url: String)
