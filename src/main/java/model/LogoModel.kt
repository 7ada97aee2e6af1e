package model

/** A stream's logo overlay: the app's logo with [title] and [subtitle] beside it, drawn only while [isVisible]. */
data class LogoModel(
    val isVisible: Boolean,
    val title: String,
    val subtitle: String,
)
