/*
 * Converts a customer-consent translation item into a TranslationEntity, keeping its keycode, text
 * and slug.
 */
package com.evdavio.feature.account.domain.data.mapper

import accountmodel.TranslationEntity
import com.evdavio.apiclient.data.models.account.CustomerConsentTranslationsItemModel

fun CustomerConsentTranslationsItemModel.mapToEntity() =
    TranslationEntity(keycode = keycode, text = text, slug = slug)
