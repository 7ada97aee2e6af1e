package pelladex.ui

/** Posted when an option [key] is picked in the dropdown of the coupon [componentKey] of event [eventId]. */
data class DropDownSelectedMessage(val key: String, val componentKey: String, val eventId: Long)
