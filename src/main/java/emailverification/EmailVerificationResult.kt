package emailverification

/** How an e-mail verification request ended, with the message to show either way. */
sealed class EmailVerificationResult {
    data class Success(val message: String?) : EmailVerificationResult()

    data class Failure(val message: String?) : EmailVerificationResult()
}
