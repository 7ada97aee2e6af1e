package app.messages

/** A message for the screen to show, posted on the app's bus. */
data class MessageEvent(val message: String)
