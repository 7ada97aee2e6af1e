/*
 * Converts account API models to and from domain types. A translations payload becomes a KycStatus
 * made of looked-up UI strings plus a copied translation list, and an UploadRequest becomes the
 * OpenUploadRequestModel used for a document upload. Both are stateless extension functions, so
 * they can be called in any order.
 */
package com.evdavio.feature.account.domain.data.mapper

import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.apiclient.data.models.account.kyc.OpenUploadRequestModel
import m8.Translation2
import n8.KycStatus
import o8.UploadRequest

/**
 * Each label is fetched by its key code, and a missing key becomes an empty string. A key absent
 * from the payload therefore shows up as blank text instead of a null label.
 */
fun TranslationsModel.mapToEntity(): KycStatus {
    // The arguments are positional and all strings, so their order must match the KycStatus
    // constructor exactly. Swapping two lines still compiles but puts text under the wrong label.
    // The last argument stays null when translations is null. Otherwise each entry's key code and
    // text are copied, with the third field set to null.
    return KycStatus(
        getTranslationForKeyCode("account_requires_attention").orEmpty(),
        getTranslationForKeyCode("javascript.kyc.account_status_card.title").orEmpty(),
        getTranslationForKeyCode("restriction_link.not_allowed").orEmpty(),
        getTranslationForKeyCode("pending_card_status").orEmpty(),
        getTranslationForKeyCode("successful_card").orEmpty(),
        getTranslationForKeyCode("fully_verified_account.title").orEmpty(),
        getTranslationForKeyCode("fully_verified_account.text").orEmpty(),
        getTranslationForKeyCode("account_has_restrictions").orEmpty(),
        getTranslationForKeyCode("contact_customer_service").orEmpty(),
        getTranslationForKeyCode("restriction_link.no_restrictions").orEmpty(),
        getTranslationForKeyCode("core_strats.contact_us_title").orEmpty(),
        getTranslationForKeyCode("contact_us.callback").orEmpty(),
        getTranslationForKeyCode("callback.description").orEmpty(),
        getTranslationForKeyCode("callback.thanks_message").orEmpty(),
        getTranslationForKeyCode("verifying_your_account").orEmpty(),
        getTranslationForKeyCode("verification_zone_desc1").orEmpty(),
        getTranslationForKeyCode("verification_zone_desc2").orEmpty(),
        getTranslationForKeyCode("verification_zone_desc3").orEmpty(),
        getTranslationForKeyCode("verification_zone_desc4").orEmpty(),
        getTranslationForKeyCode("verification_zone_desc_link").orEmpty(),
        getTranslationForKeyCode("callback.full_name").orEmpty(),
        getTranslationForKeyCode("callback.callback_time").orEmpty(),
        getTranslationForKeyCode("callback.details_query").orEmpty(),
        getTranslationForKeyCode("callback.mobile_number").orEmpty(),
        getTranslationForKeyCode("callback.email_username").orEmpty(),
        getTranslationForKeyCode("javascript.kyc.restrictions.withdraw").orEmpty(),
        getTranslationForKeyCode("javascript.kyc.restrictions.deposit").orEmpty(),
        getTranslationForKeyCode("javascript.kyc.restrictions.place_sports_bets").orEmpty(),
        getTranslationForKeyCode("javascript.kyc.restrictions.cash_out").orEmpty(),
        getTranslationForKeyCode("javascript.kyc.restrictions.play_casino").orEmpty(),
        translations?.map { translation ->
            Translation2(translation.keycode, translation.text, null)
        }
    )
}

/**
 * Copies the request field by field. Only documentId is converted, through toString, and fileNames
 * is passed under the model's filesName name.
 */
fun UploadRequest.mapToRequestModel(): OpenUploadRequestModel {
    return OpenUploadRequestModel(
        userId = this.userId,
        documentType = this.documentType,
        documentNumber = this.documentNumber,
        issuingCountry = this.issuingCountry,
        expiryDate = this.expiryDate,
        documentId = this.documentId.toString(),
        filesName = this.fileNames
    )
}
