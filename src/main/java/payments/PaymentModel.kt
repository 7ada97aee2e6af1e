package payments

/**
 * One of the customer's saved payment methods, as the cashier's payment-methods list gives it: its
 * [id], the [title] and [subtitle] its card shows, and [cardInfo] when it is a card (only a card
 * can be updated).
 */
data class PaymentModel(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val cardInfo: String? = null,
)
