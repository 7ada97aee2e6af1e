package com.evdavio.apiclient.data.models.jalvedor

/** The texts of the dialog that turns on accepting price (or line) changes. */
class JalvedorAcceptPriceChangesTranslationData(
    val title: String? = null,
    val confirmBody: String? = null,
    val confirmButton: String? = null,
    val cancelButton: String? = null,
)
