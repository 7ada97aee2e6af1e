package keyparameters

/** A section's content, as the view contracts name it; no file builds or reads one yet. */
class KeyParameters
