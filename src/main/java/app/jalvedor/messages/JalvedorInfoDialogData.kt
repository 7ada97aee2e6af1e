/*
 * Holds a dialog's type string and the message text it shows.
 */
package app.jalvedor.messages

data class JalvedorInfoDialogData(
    val type: String,
    val message: String
)
