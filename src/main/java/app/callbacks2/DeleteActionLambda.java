/*
 * Holds two no-argument actions selected by kind. Kind 0 reports a DELETE action for a
 * PaymentModel to a two-argument callback. Any other kind runs a length check on an additional
 * info field's text, using the validation model held by an ErrorMessageMapper. The owner field is
 * a Function2 or the mapper depending on kind.
 */
package app.callbacks2;

import sow.validation.LengthValidationKt;
import sow.validation.SowValidationModel;

import payments.PaymentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteActionLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final Object owner;
    public final Object argument;

    public /* synthetic */ DeleteActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            // The fixed PaymentAction.DELETE tells the shared callback which action applies to the
            // stored payment.
            case 0:
                ((Function2) this.owner).invoke((PaymentModel) this.argument, PaymentAction.DELETE);
                return Unit.INSTANCE;
            // This branch returns the validation result directly, not Unit, so callers of kind 1
            // get a value back.
            default:
                com.evdavio.feature.sow.ui.ErrorMessageMapper errorMapper = (com.evdavio.feature.sow.ui.ErrorMessageMapper) this.owner;
                SowValidationModel sowValidationModel = errorMapper.model;
                // When the mapper has no model, null is passed as the rule, leaving validateLength
                // to handle the missing rule.
                return LengthValidationKt.validateLength(sowValidationModel != null ? sowValidationModel.getAdditionalRule() : null, ((com.evdavio.feature.sow.ui.AdditionalItems.AdditionalItem.AdditionalInfoFields) this.argument).text);
        }
    }
}
