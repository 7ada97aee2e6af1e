package app.model

/** One entry of the cashier's codes list: its texts, the provider's [name] and [id], and the page where the code is had. */
data class CashierItem(
    val title: String = "",
    val description: String = "",
    val name: String = "",
    val id: String = "",
    val url: String? = null,
)
