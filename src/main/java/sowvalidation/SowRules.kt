package sowvalidation

import app.callbacks2.DeleteActionLambda
import app.callbacks2.PaymentMethodCallback
import com.evdavio.feature.sow.ui.AdditionalItems.AdditionalItem.AdditionalInfoFields
import com.evdavio.feature.sow.ui.ErrorMessageMapper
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

/** Where an extra income comes from: required, within the extra incomes' length limits (DeleteActionLambda's check). */
class SourceRule {
    fun validate(mapper: ErrorMessageMapper, fields: AdditionalInfoFields): ValidationResult =
        validateRequired(fields.text).ifValidThen { DeleteActionLambda(1, mapper, fields).invoke() as ValidationResult }
}

/** An extra income's amount: required, digits only (PaymentMethodCallback's check), and at most the rule's maximum amount. */
class AmountRule {
    fun validate(mapper: ErrorMessageMapper, fields: AdditionalInfoFields): ValidationResult =
        validateRequired(fields.value).ifValidThen { PaymentMethodCallback(1, mapper, fields)() as ValidationResult }.ifValidThen {
            val rule = mapper.model?.additionalRule
            if (rule != null && fields.value.toBigInteger() > rule.maxAmount.toBigInteger()) ValidationResult.Invalid(ValidationStatus.MAX_AMOUNT)
            else ValidationResult.Valid
        }
}
