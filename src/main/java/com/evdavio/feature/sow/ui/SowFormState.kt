package com.evdavio.feature.sow.ui

import sow.validation.ValidationResult

/** The source-of-wealth form's state as its checks leave it. */
sealed class SowFormState {
    sealed class Validation : SowFormState() {
        /** A check failed: [result] says which. */
        data class Invalid(val result: ValidationResult) : Validation()
    }
}
