package worldcupmodel

/** An expandable list row; [onToggle] opens or closes it. */
class ExpandableItem(val onToggle: () -> Unit)
