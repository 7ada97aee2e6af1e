package com.evdavio.feature.auth.domain.validation.data

/**
 * The outcome of one field rule; a failed rule carries the code of its error message.
 */
data class ValidationResultModel(
    val isSuccessful: Boolean,
    val errorCode: Int = 0,
)
