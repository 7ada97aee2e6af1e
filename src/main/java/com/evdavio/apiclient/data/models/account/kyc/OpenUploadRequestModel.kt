package com.evdavio.apiclient.data.models.account.kyc

/** The body of a document-upload request, as the server names its fields. */
class OpenUploadRequestModel(
    val userId: String? = null,
    val documentType: String? = null,
    val documentNumber: String? = null,
    val issuingCountry: String? = null,
    val expiryDate: String? = null,
    val documentId: String? = null,
    val filesName: List<String> = emptyList(),
)
