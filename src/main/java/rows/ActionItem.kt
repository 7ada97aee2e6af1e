package rows

/** A row whose tap runs [action]. */
class ActionItem(val action: () -> Unit)
