/*
 * Holds numeric limits, and validateLength reads minLength and maxLength as inclusive bounds.
 */
package sow.validation

public data class SowValidationRule(
    val maxAmount: Int,
    val maxLength: Int,
    val minLength: Int,
)
