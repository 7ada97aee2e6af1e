/*
 * Converts an address-fields API response into an AccountAddress, building one form field per
 * response item. toEntity hands the response to toAccountAddress through the ApiResult map.
 * toAccountAddress turns each item into a dropdown or text field through toField.
 */
package com.evdavio.feature.account.domain.data.converter

import apiresult.ApiError
import apiresult.ApiResult
import apiresult.map
import com.evdavio.apiclient.data.models.account.AddressFieldItem
import com.evdavio.apiclient.data.models.account.AddressFieldsResponse
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.auth.domain.data.models.DropdownField
import com.evdavio.feature.auth.domain.data.models.Field
import com.evdavio.feature.auth.domain.data.models.TextField

/**
 * This toEntity shares its name and package with the personal-details one, and the receiver's type
 * parameters decide which one runs.
 */
internal fun ApiResult<AddressFieldsResponse, ErrorResponse>.toEntity(): ApiResult<AccountAddress, ApiError> =
    map { response -> response.toAccountAddress() }

/** The address form of one response; a missing country, fields or translations makes requireNotNull throw. */
fun AddressFieldsResponse.toAccountAddress(): AccountAddress =
    AccountAddress(
        countryCode = requireNotNull(result?.country),
        fields = requireNotNull(result?.fields).map { item -> item.toField() },
        translations = requireNotNull(result?.translations)
    )

/**
 * An item with a dropdown list becomes a DropdownField whose selectedPosition is the index of the
 * first option whose value equals the item's value (value "B" with options A, B gives 1; no match,
 * or an empty list, gives -1). An item without a list becomes a TextField prefilled with value, or
 * an empty string when value is null.
 */
private fun AddressFieldItem.toField(): Field = dropdown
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
