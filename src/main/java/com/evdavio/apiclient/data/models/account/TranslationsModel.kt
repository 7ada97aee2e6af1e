package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/**
 * A set of server texts looked up by key code.
 */
open class TranslationsModel(
    val translations: List<Translation>? = null,
) : StatusBaseModel() {
    /**
     * The text for [keyCode]; null when the key is missing.
     */
    fun getTranslationForKeyCode(keyCode: String): String? = translations.byKeyCode(keyCode)

    /**
     * The text for [keyCode], or null when the key is missing or its text is blank.
     */
    fun getTranslationForKeyCodeOrNull(keyCode: String): String? =
        getTranslationForKeyCode(keyCode)?.takeIf { it.isNotBlank() }
}
