package com.evdavio.feature.sow.ui

import forms.FormField
import sow.validation.ValidationResult
import sow.validation.ValidationStatus

/** Checks the form's items and folds a pick into the form's state. */
class SowStateReducer(val validator: Validator = Validator()) {

    /** An item holds once it has a value. */
    class Validator {
        fun validate(item: FormField): ValidationResult =
            if ((item as FormField.Input).value.isBlank()) ValidationResult.Invalid(ValidationStatus.EMPTY) else ValidationResult.Valid
    }

    fun updateContent(content: SowState.Content, result: SelectionResult): SowState.Content =
        content.copy(form = content.form.copy(items = result.items), valid = result.allValid)
}
