package app.syrevik.model

/** One outcome's name as the wheel writes it into its text layers; [isWinner] marks the picked one. */
data class TextLayer(val text: String, val isWinner: Boolean)
