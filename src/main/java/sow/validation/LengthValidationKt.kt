/*
 * Checks a string's length against a rule's inclusive minLength and maxLength bounds, and passes
 * when no rule is given.
 */
@file:JvmName("LengthValidationKt")

package sow.validation

public fun validateLength(lengthRule: SowValidationRule?, value: String): ValidationResult {
    if (lengthRule == null) return ValidationResult.Valid

    val isValidMinimum = value.length >= lengthRule.minLength
    val isValidMaximum = value.length <= lengthRule.maxLength

    // The minimum is tested first, so with minLength 5 and maxLength 3 a four-character value
    // yields MIN_LENGTH.
    return if (!isValidMinimum)
        ValidationResult.Invalid(ValidationStatus.MIN_LENGTH)
    else if (!isValidMaximum)
        ValidationResult.Invalid(ValidationStatus.MAX_LENGTH)
    else
        ValidationResult.Valid
}
