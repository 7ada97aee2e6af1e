package com.evdavio.apiclient.data.models.account

/**
 * The server's texts for the registration and password forms.
 */
class RegistrationTranslationsModel(
    translations: List<Translation>? = null,
) : TranslationsModel(translations) {

    /** Shown when a field error has no text of its own; the app sets it from its resources. */
    var genericErrorMessage: String? = null

    /**
     * True when the terms-and-conditions texts came with the set.
     */
    fun containTermsAndConditionTranslations(): Boolean =
        getTranslationForKeyCodeOrNull(TERMS_DESCRIPTION) != null

    private companion object {
        const val TERMS_DESCRIPTION = "javascript.registration_path.terms_privacy_policy.desc_core"
    }
}
