package o8

/** An identity document the customer uploads for verification, with the names of its files. */
data class UploadRequest(
    val userId: String?,
    val documentType: String?,
    val documentNumber: String?,
    val issuingCountry: String?,
    val expiryDate: String?,
    val documentId: Long,
    val fileNames: List<String>,
)
