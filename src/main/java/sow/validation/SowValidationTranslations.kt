/*
 * Holds one error message text for each failure kind, and every field has a default.
 */
package sow.validation

public data class SowValidationTranslations(
    val maxError: String = "",
    val minError: String = "",
    val emptyError: String = "",
    val numberFormatError: String = "",
    val maxAmountError: String = "",
    val yesOrNoError: String = "",
)
