package app.callbacks2

/** What a saved payment method's card button asks for. */
enum class PaymentAction { DELETE, MODIFY }
