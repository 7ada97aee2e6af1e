/*
 * Fails with EMPTY only for null or zero-length values, so whitespace passes.
 */
package sow.validation

public fun validateRequired(value: String?): ValidationResult {
    val isRequiredValid = !value.isNullOrEmpty()

    return if (isRequiredValid)
        ValidationResult.Valid
    else
        ValidationResult.Invalid(ValidationStatus.EMPTY)
}
