/*
 * Builds an AccountAddress from a personal-details response using the same per-item field
 * conversion as the address converter. Where the result, country or fields are missing, it falls
 * back to an empty address rather than throwing.
 */
package com.evdavio.feature.account.domain.data.converter

import apiresult.ApiError
import apiresult.ApiResult
import apiresult.map
import com.evdavio.apiclient.data.models.account.PersonalDetailsFieldItem
import com.evdavio.apiclient.data.models.account.PersonalDetailsResponse
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.auth.domain.data.models.DropdownField
import com.evdavio.feature.auth.domain.data.models.Field
import com.evdavio.feature.auth.domain.data.models.TextField

internal fun ApiResult<PersonalDetailsResponse, ErrorResponse>.toEntity(): ApiResult<AccountAddress, ApiError> =
    map(::toAccountAddress)

/**
 * Country and fields are checked before the address is built, so here only a null translations map
 * can make requireNotNull throw.
 */
fun toAccountAddress(response: PersonalDetailsResponse): AccountAddress =
        response.result
            ?.let { result ->
                if (result.country != null && result.fields != null) {
                    AccountAddress(
                        countryCode = requireNotNull(result.country),
                        fields = requireNotNull(result.fields).map { item -> item.toField() },
                        translations = requireNotNull(result.translations)
                    )
                } else {
                    // Example: a result with a country but null fields yields null here, and the
                    // elvis below then returns the empty address with an empty country code, no
                    // fields and no translations.
                    null
                }
            }
            ?: AccountAddress(
                countryCode = "",
                fields = emptyList(),
                translations = emptyMap()
            )

/**
 * Same rule as the address item conversion: a dropdown list gives a DropdownField with
 * selectedPosition -1 when no option matches, and otherwise the item becomes a TextField with a
 * null value turned into an empty string.
 */
private fun PersonalDetailsFieldItem.toField(): Field = dropdown
    ?.let { list ->
        DropdownField(
            keycode = key,
            hint = hint,
            selectedPosition = list.indexOfFirst { dropdownItem -> dropdownItem.value == value },
            options = list.map { dropdownItem ->
                com.evdavio.feature.auth.domain.data.models.DropdownItem(
                    id = dropdownItem.id,
                    title = dropdownItem.value
                )
            }
        )
    } ?: TextField(
        keycode = key,
        hint = hint,
        required = mandatory,
        initialValue = value.orEmpty(),
        minLength = minLength,
        maxLength = maxLength,
        blockNumericCharacters = blockNumericCharacters,
        blockSpecialCharacters = blockSpecialCharacters
    )
