package passwordform

import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import rows.BaseRow
import validation.FieldValidator

/** A password form row: its entered [value]; [validate] checks the password the form's model holds for it. */
open class PasswordRow(var value: Any? = "") : BaseRow {

    /** Whether the last validation failed. */
    var hasError = false

    /** Takes [text] as the row's value. */
    fun applyValue(text: String) {
        value = text
    }

    /** A row is valid when its password is not empty. */
    open fun validate(validator: FieldValidator, model: AccountCreationModel, extra: Any?): Boolean {
        hasError = model.password.isNullOrEmpty()
        return !hasError
    }
}
