package app.error

/**
 * An error tied to one stake and bet type, with its text and how it is shown.
 */
interface OutcomeError : ErrorMessage, HasDisplayType {
    val stakeId: Long
    val betTypeId: Long
    val message: String
}
