package com.evdavio.feature.velderio.domain.data.services.pelladex

/** Fills the bet builder's translated templates. */
class PellaDexTemplateTranslationImpl {
    companion object {
        /** [template] with each "%{value}" replaced by [value], as the app's translated texts are filled. */
        fun translateTemplate(template: String, value: String): String = template.replace("%{value}", value)
    }
}
