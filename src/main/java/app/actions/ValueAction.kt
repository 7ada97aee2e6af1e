package app.actions

/** An action that carries one [value] into the stream that handles it. */
data class ValueAction(val value: Any)
