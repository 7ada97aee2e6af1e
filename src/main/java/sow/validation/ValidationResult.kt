/*
 * A check outcome is either Valid or Invalid, carrying the ValidationStatus that failed.
 */
package sow.validation

public sealed interface ValidationResult {
    public data object Valid : ValidationResult

    public data class Invalid(val status: ValidationStatus) : ValidationResult
}
