/*
 * Maps account-details and occupation/salary API models into domain entities, copying fields one
 * by one without defaults or checks. AccountDetailsPayloadModel.toEntity is the account-details
 * entry point and delegates phone, email and address to their own converters.
 * OccupationAndSalary.toEntity converts salary and occupation only when they are present. Employer
 * details hand each nested part to the mapToEntity overload matching its type.
 */
package com.evdavio.feature.account.domain.data.mapper

import accountmodel.AccountDetails
import accountmodel.AddressDetails
import accountmodel.EmailDetails
import accountmodel.EmployerDetails
import accountmodel.EmployerField
import accountmodel.EmployerPep
import accountmodel.MobilePhoneDetails
import accountmodel.OccupationAndSalaryEntity
import accountmodel.OccupationEntity
import accountmodel.SalaryEntity
import accountmodel.TranslationEntity
import com.evdavio.apiclient.data.models.account.Translation
import com.evdavio.apiclient.data.models.account.details.AccountDetailsPayloadModel
import com.evdavio.apiclient.data.models.account.details.AddressDetailsModel
import com.evdavio.apiclient.data.models.account.details.EmailDetailsModel
import com.evdavio.apiclient.data.models.account.details.MobilePhoneDetailsModel
import com.evdavio.apiclient.data.models.account.kyc.Occupation
import com.evdavio.apiclient.data.models.account.kyc.OccupationAndSalary
import com.evdavio.apiclient.data.models.account.kyc.OccupationAndSalaryEmployerDetails
import com.evdavio.apiclient.data.models.account.kyc.OccupationAndSalaryEmployerField
import com.evdavio.apiclient.data.models.account.kyc.OccupationAndSalaryEmployerPep
import com.evdavio.apiclient.data.models.account.kyc.Salary

/**
 * API translations carry no slug, so slug is always set to null here, unlike the consent
 * translation mapper, which keeps it.
 */
fun List<Translation>.mapToEntity() =
    map { entity -> TranslationEntity(keycode = entity.keycode, text = entity.text, slug = null) }

/**
 * mobilePhone, email and address are converted with plain calls rather than safe calls, so the
 * payload must supply all three.
 */
fun AccountDetailsPayloadModel.toEntity() =
    AccountDetails(
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = dateOfBirth,
        username = username,
        mobilePhone = mobilePhone.toEntity(),
        email = email.toEntity(),
        nationality = nationality,
        address = address.toEntity()
    )

internal fun MobilePhoneDetailsModel.toEntity() =
    MobilePhoneDetails(
        value = value,
        isVerified = isVerified,
        isSms2faActive = isSms2faActive
    )

internal fun EmailDetailsModel.toEntity() =
    EmailDetails(
        value = value,
        isVerified = isVerified,
        isPending = isPending
    )

/**
 * isUpdatable and message are copied as they are, leaving any decision about editing the address
 * to the callers of AddressDetails.
 */
internal fun AddressDetailsModel.toEntity() =
    AddressDetails(
        value = value,
        country = country,
        isVerified = isVerified,
        isPending = isPending,
        isUpdatable = isUpdatable,
        message = message
    )

/**
 * A null salary or occupation stays null in the entity, while required and editable are copied
 * directly.
 */
internal fun OccupationAndSalary.toEntity() =
    OccupationAndSalaryEntity(
        salary = salary?.toEntity(),
        occupation = occupation?.toEntity(),
        required = required,
        editable = editable
    )

/**
 * title, visible and compulsory are copied directly, and each of name, phone, address and pep goes
 * through its own mapToEntity.
 */
internal fun OccupationAndSalaryEmployerDetails.mapToEntity() =
    EmployerDetails(
        title = title,
        name = name.mapToEntity(),
        phone = phone.mapToEntity(),
        address = address.mapToEntity(),
        pep = pep.mapToEntity(),
        visible = visible,
        compulsory = compulsory
    )

internal fun Salary.toEntity() =
    SalaryEntity(
        id = id,
        startingSalary = startingSalary,
        endingSalary = endingSalary
    )

internal fun Occupation.toEntity() =
    OccupationEntity(
        id = id,
        description = description
    )

internal fun OccupationAndSalaryEmployerPep.mapToEntity() =
    EmployerPep(
        title = title,
        value = value
    )

/**
 * The min/max limits and their error messages are copied together, so the entity keeps each limit
 * next to the text shown when it is broken.
 */
internal fun OccupationAndSalaryEmployerField.mapToEntity() =
    EmployerField(
        value = value,
        title = title,
        min = min,
        max = max,
        minErrorMessage = minErrorMessage,
        maxErrorMessage = maxErrorMessage
    )
