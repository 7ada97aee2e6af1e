package app.ixrerex.launcher

/** What the identity-document upload reports to the verification screen, in the order it happens. */
sealed class UploadResult {
    object UploadStart : UploadResult()
    object UploadSuccess : UploadResult()
    /** [message] is "code - message" from the SDK's error. */
    data class UploadFailed(val message: String) : UploadResult()
}
