package app.models

/** One award number of a code section ([id]) and whether it is highlighted (drawn at full strength). */
data class AwardItem(val id: Int, val isHighlighted: Boolean)
