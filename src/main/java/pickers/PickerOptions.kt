package pickers

/** A picker's options, as ActionView names them; no file builds or reads one yet. */
class PickerOptions
