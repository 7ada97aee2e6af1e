package app.model

/** One choice of a sign-up selection (chips or a drop-down): its id and the label shown. */
data class SelectOption(val id: String, val label: String)
