package rows

import account.registration.BaseRowModel
import app.auth.validation.ContainsDigitsCheck
import app.auth.validation.ContainsSpecialCharsCheck
import app.auth.validation.ContainsUppercaseCheck
import app.auth.validation.PasswordLengthCheck
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import com.evdavio.feature.flags.FeatureFlag
import registration.form.LowerCaseCheck
import registration.form.MinLettersCheck
import stepdata.ComposeDataModel
import validation.FieldValidator

/**
 * A password row of a form: its value is checked against the step's password rules; it keeps the
 * hint it shows and whether the password is shown in clear.
 */
open class PasswordRow(featureFlag: FeatureFlag, composeDataModel: ComposeDataModel) :
    BaseRowModel(composeDataModel.passwordRules) {

    var hint: String? = null

    var isPasswordVisible: Boolean = false

    override fun applyModel(accountModel: AccountCreationModel?) {
        accountModel?.password = value
    }

    /** The password passes when it meets every rule the row's checklist shows. */
    override fun createValidationResult(
        validator: FieldValidator?,
        accountModel: AccountCreationModel?,
        translationsModel: RegistrationTranslationsModel?,
    ): ValidationResultModel = ValidationResultModel(
        listOf(
            PasswordLengthCheck(this), ContainsDigitsCheck(this), ContainsSpecialCharsCheck(this),
            MinLettersCheck(this), ContainsUppercaseCheck(this), LowerCaseCheck(this),
        ).all { it() == true }
    )
}
