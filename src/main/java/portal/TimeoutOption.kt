package portal

/** A time-out period the customer may take: the server's id for it, its name and what it means. */
data class TimeoutOption(val periodId: Long, val title: String, val description: String)
