package fentadex.message

/** The kinds of message the player's message panel shows. */
object MessagePanelType {
    enum class MessagePanelLevel { ERROR }
}
