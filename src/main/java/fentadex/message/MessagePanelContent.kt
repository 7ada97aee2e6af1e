package fentadex.message

import androidx.annotation.StringRes

/** A message for the player's message panel: its [level] and the string resource it shows. */
data class MessagePanelContent(val level: MessagePanelType.MessagePanelLevel, @StringRes val message: Int)
