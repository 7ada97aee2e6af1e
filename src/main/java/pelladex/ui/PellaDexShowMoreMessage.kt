package pelladex.ui

/** Posted by a coupon's show-more/less button; [showMore] false lists all of [componentKey]'s rows, true caps them again. */
data class PellaDexShowMoreMessage(val componentKey: String, val showMore: Boolean)
