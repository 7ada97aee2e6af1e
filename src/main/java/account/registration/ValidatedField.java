/*
 * Holds one registration form value together with the outcome of its latest validation. Subclasses
 * supply applyModel, which setValue runs after each assignment to write the value into the
 * AccountCreationModel, and createValidationResult, which validate runs to judge the value.
 * Because validate stores both the checked value and its result, hasChanged and hasValidationError
 * both report on the most recent validate call.
 */
package account.registration;

import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel;
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel;
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel;

import events.EventSink;
import rows.BaseRow;
import validation.FieldValidator;

public abstract class ValidatedField<T> implements BaseRow {
    public AccountCreationModel accountModel;
    public EventSink<ValidatedField<?>> listener;
    public T previousValue;
    public boolean submitted;
    public boolean touched;
    public T value;
    public ValidationResultModel validationResult;

    public ValidatedField(T t) {
        this.value = t;
    }

    public abstract void applyModel(AccountCreationModel accountModel);

    public abstract ValidationResultModel createValidationResult(FieldValidator validator, AccountCreationModel accountModel, RegistrationTranslationsModel translationsModel);

    /**
     * True only when a result exists and is not successful; before the first validate call the
     * result is null, so this returns false.
     */
    public final boolean hasValidationError() {
        ValidationResultModel validationResultModel = this.validationResult;
        return validationResultModel != null && (validationResultModel == null || !validationResultModel.isSuccessful());
    }

    /**
     * A null value never counts as changed; any other value counts when it is not equal to the one
     * last validated, so every non-null value counts before the first validate, since
     * previousValue starts null.
     */
    public boolean hasChanged() {
        T t = this.value;
        return (t == null || t.equals(this.previousValue)) ? false : true;
    }

    /**
     * applyModel receives the accountModel field as it stands, which is null until something
     * assigns it.
     */
    public final void setValue(T t) {
        this.value = t;
        applyModel(this.accountModel);
    }

    /**
     * Judges against the model argument, not the accountModel field; if createValidationResult
     * returns null, isSuccessful throws NullPointerException after previousValue and
     * validationResult have already been overwritten.
     */
    public boolean validate(FieldValidator validator, AccountCreationModel model, RegistrationTranslationsModel translationsModel) {
        ValidationResultModel result = createValidationResult(validator, model, translationsModel);
        // Remember the validated value so hasChanged() compares against it
        this.previousValue = this.value;
        this.validationResult = result;
        return result.isSuccessful();
    }
}
