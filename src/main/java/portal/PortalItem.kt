package portal

/** A time-out period offered by the safer-gambling portal, shown by its label (e.g. "24 hours"). */
data class PortalItem(val label: String)
