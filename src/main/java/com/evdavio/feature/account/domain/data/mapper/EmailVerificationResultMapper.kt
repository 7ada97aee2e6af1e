/*
 * Turns a Kotlin Result holding an email message response into a verification success or failure.
 */
package com.evdavio.feature.account.domain.data.mapper

import com.evdavio.apiclient.data.models.account.details.EmailMessageResponseModel
import emailverification.EmailVerificationResult

internal fun Result<EmailMessageResponseModel>.mapToEntity(): EmailVerificationResult =
    exceptionOrNull()?.let {
        // A failure carries the exception's message, which may be null. The success branch runs
        // only when there is no exception, so getOrThrow does not throw there.
        EmailVerificationResult.Failure(message = it.message)
    } ?: EmailVerificationResult.Success(message = getOrThrow().message)
