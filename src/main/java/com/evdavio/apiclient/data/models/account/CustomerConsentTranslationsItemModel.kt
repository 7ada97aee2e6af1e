package com.evdavio.apiclient.data.models.account

/**
 * One text of the customer-consent dialog: its key code, the text, and the slug of the page it
 * links to.
 */
class CustomerConsentTranslationsItemModel(
    val keycode: String? = null,
    val text: String? = null,
    val slug: String? = null,
)
