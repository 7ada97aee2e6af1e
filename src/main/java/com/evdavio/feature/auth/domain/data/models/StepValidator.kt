package com.evdavio.feature.auth.domain.data.models

/** Checks a registration step: valid when every one of its fields has a value. */
class StepValidator {
    fun isValid(fields: List<StepField>, model: AccountCreationModel): Boolean = fields.all { !it.value.isNullOrBlank() }
}
