package buttons

/** An offer page's call to action: its [text], and the value that a tap hands on for its kind. */
sealed interface OfferButton {
    val text: String

    data class OptIn(override val text: String, val offerId: String) : OfferButton
    data class Deposit(override val text: String, val offerId: String) : OfferButton
    data class Link(override val text: String, val url: String) : OfferButton
}
