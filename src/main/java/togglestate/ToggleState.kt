package togglestate

/** A toggle that is on while [isSelected]; each flip hands the toggle, already flipped, to [onToggle]. */
class ToggleState(var isSelected: Boolean, val onToggle: (ToggleState) -> Unit)
