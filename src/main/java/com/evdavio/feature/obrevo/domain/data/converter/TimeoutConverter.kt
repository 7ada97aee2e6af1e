package com.evdavio.feature.obrevo.domain.data.converter

import com.evdavio.apiclient.data.models.account.sgp.TimeoutContentResponse
import com.evdavio.bettingapp.R
import portal.TimeoutConfirmation
import portal.TimeoutContent
import portal.TimeoutProgress
import providers.TextProvider

/** The time-out screen's content from the server's answer: missing texts are empty, a missing password hint is the app's own. */
fun convertTimeout(textProvider: TextProvider, response: TimeoutContentResponse): TimeoutContent = TimeoutContent(
    ArrayList(response.options.orEmpty()),
    response.passwordHint ?: textProvider.getString(R.string.timeout_password),
    response.buttonTextDefault.orEmpty(),
    response.successfulTimeoutText.orEmpty(),
    response.features ?: TimeoutProgress("", emptyList(), ""),
    response.howDoesItWork.orEmpty(),
    response.confirmation ?: TimeoutConfirmation("", "", "", ""),
)
