/*
 * Checks the chained validators. validateRequired runs first, and ifValidThen runs validateLength
 * only when that check passes. As a result, null and empty input stop at EMPTY, and value!! is
 * never reached with null. The length bounds are inclusive, a null rule accepts any text, and a
 * string of spaces counts as an answer.
 */
package sow.validation

import org.junit.Assert.assertEquals
import org.junit.Test

class SowValidationTest {
    /**
     * Lengths from 3 through 10 pass: "ab" (2) fails MIN_LENGTH, ten characters pass, and eleven
     * fail MAX_LENGTH.
     */
    private val rule = SowValidationRule(maxAmount = 0, maxLength = 10, minLength = 3)

    @Test
    fun requiredThenLengthChainStopsAtTheFirstFailure() {
        fun validate(value: String?) = validateRequired(value).ifValidThen { validateLength(rule, value!!) }

        assertEquals(ValidationResult.Invalid(ValidationStatus.EMPTY), validate(null))
        assertEquals(ValidationResult.Invalid(ValidationStatus.EMPTY), validate(""))
        assertEquals(ValidationResult.Invalid(ValidationStatus.MIN_LENGTH), validate("ab"))
        assertEquals(ValidationResult.Valid, validate("abc"))
    }

    @Test
    fun lengthBoundsAreInclusiveAndANullRuleAcceptsAll() {
        assertEquals(ValidationResult.Valid, validateLength(rule, "a".repeat(10)))
        assertEquals(ValidationResult.Invalid(ValidationStatus.MAX_LENGTH), validateLength(rule, "a".repeat(11)))
        assertEquals(ValidationResult.Valid, validateLength(null, ""))
    }

    @Test
    fun whitespaceCountsAsAnAnswer() {
        assertEquals(ValidationResult.Valid, validateRequired(" "))
    }
}
