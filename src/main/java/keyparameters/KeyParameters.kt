package keyparameters

/** A section's content, as the view contracts name it: its [entries], each a label and its value, in order. */
class KeyParameters(val entries: List<Pair<String, String>> = emptyList())
