/*
 * Carries a possibly null reference value after it has been updated.
 */
package app.jalvedor.messages

data class JalvedorRefrenceUpdatedMessage(
    val jalvedorRefrence: String?
)
