package app.cards

import java.io.Serializable

/**
 * A saved payment card, handed to the card's update screen in its arguments ("CREDIT_CARD"): the saved method's
 * [id], what its card shows ([title], [subtitle]) and its [cardInfo].
 */
data class CreditCard(val id: String, val title: String?, val subtitle: String?, val cardInfo: String?) : Serializable
