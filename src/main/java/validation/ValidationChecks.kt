package validation

import sow.validation.ValidationResult

/** Whether a check found nothing wrong. */
fun isValid(result: ValidationResult): Boolean = result == ValidationResult.Valid
