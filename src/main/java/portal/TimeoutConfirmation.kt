package portal

/** The texts of the dialog that asks the customer to confirm a time-out. */
data class TimeoutConfirmation(
    val title: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String,
)
