/*
 * Acts as a no-argument callback whose job is chosen by kind. Kind 0 passes field2's payment model
 * to the field1 action handler as a modify request. Any other kind checks field2's entered text
 * against the rule on field1's mapper.
 */
package app.callbacks2

import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.evdavio.feature.sow.ui.AdditionalItems.AdditionalItem.AdditionalInfoFields
import payments.PaymentModel
import sow.validation.ValidationResult
import sow.validation.ValidationStatus

class PaymentMethodCallback(
    private val kind: Int,
    private val field1: Any,
    private val field2: Any
) : () -> Any {
    override fun invoke(): Any {
        if (kind != 0) {
            // Checks that the entered value contains only decimal digits.
            val mapper = field1 as ErrorMessageMapper
            val rule = mapper.model?.additionalRule
            val value = (field2 as AdditionalInfoFields).value
            var allDigits = true
            for (ch in value) {
                if (Character.digit(ch.code, 10) < 0) {
                    allDigits = false
                    break
                }
            }
            // Digits are enforced only when the mapper carries an additional rule. An empty value
            // counts as all digits, so "" and "123" are Valid while "12a" gives NUMBER_FORMAT.
            return if (rule == null) {
                ValidationResult.Valid
            } else if (!allDigits) {
                ValidationResult.Invalid(ValidationStatus.NUMBER_FORMAT)
            } else {
                ValidationResult.Valid
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (field1 as (PaymentModel, PaymentAction) -> Unit)(
                field2 as PaymentModel,
                PaymentAction.MODIFY
            )
            return Unit
        }
    }
}
