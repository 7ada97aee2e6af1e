/*
 * Holds stake id, bet type id, message and ErrorLevel for OutcomeError.
 */
package app.error

data class OutcomeErrorMessage(
    override val stakeId: Long,
    override val betTypeId: Long,
    override val message: String,
    override val displayType: ErrorLevel
) : OutcomeError
