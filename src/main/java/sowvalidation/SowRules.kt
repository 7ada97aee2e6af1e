package sowvalidation

import sow.validation.SowValidationRule
import sow.validation.ValidationResult
import sow.validation.ValidationStatus
import sow.validation.ifValidThen
import sow.validation.validateLength
import sow.validation.validateRequired

/** A main question's answer: required, within the question's length limits. */
class IncomeRule {
    fun validate(value: String, rule: SowValidationRule?): ValidationResult =
        validateRequired(value).ifValidThen { validateLength(rule, value) }
}

/** Where an extra income comes from: required, within the extra incomes' length limits. */
class SourceRule {
    fun validate(value: String, rule: SowValidationRule?): ValidationResult =
        validateRequired(value).ifValidThen { validateLength(rule, value) }
}

/** An extra income's amount: required, digits only, and at most the rule's maximum amount. */
class AmountRule {
    fun validate(value: String, rule: SowValidationRule?): ValidationResult =
        validateRequired(value).ifValidThen {
            val amount = if (value.all { Character.digit(it.code, 10) >= 0 }) value.toBigIntegerOrNull() else null
            when {
                amount == null -> ValidationResult.Invalid(ValidationStatus.NUMBER_FORMAT)
                rule != null && amount > rule.maxAmount.toBigInteger() -> ValidationResult.Invalid(ValidationStatus.MAX_AMOUNT)
                else -> ValidationResult.Valid
            }
        }
}
