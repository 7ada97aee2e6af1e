/*
 * Tests the password row's view holder in three areas. The checklist of rules shows a tick or a
 * cross drawable for each rule as the value changes. The checklist is shown or hidden when a row
 * is bound. The typed value is cut to a length limit and trimmed. Each test inflates the password
 * layout on an AppCompat-themed context and binds a PasswordRow. Drawables are compared through
 * Robolectric's shadow, which records the resource each one was created from.
 */
package registration.form

import account.registration.BaseRowModel
import account.registration.PasswordRules
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import validation.FieldValidator

/** A password row of the sign-up form, always valid: the tests here look at the view, not the rules. */
internal class PasswordRow(rules: PasswordRules) : BaseRowModel(rules) {
    /**
     * Writes the row's value as the account's password, and does nothing when no account model is
     * given.
     */
    override fun applyModel(accountModel: AccountCreationModel?) {
        accountModel?.password = value
    }

    /**
     * Returns a passing result whatever the value, so the checklist depends only on the value and
     * on any validationResult set by hand.
     */
    override fun createValidationResult(
        validator: FieldValidator?,
        accountModel: AccountCreationModel?,
        translationsModel: RegistrationTranslationsModel?,
    ) = ValidationResultModel(true)
}

@RunWith(RobolectricTestRunner::class)
class PasswordViewHolderTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)

    private fun holder() = PasswordViewHolder(LayoutInflater.from(context).inflate(R.layout.password, null))

    /**
     * Gives the resource id the image's current drawable was created from, so a tick can be told
     * from a cross by its id.
     */
    private fun tick(image: ImageView) = shadowOf(image.drawable).createdFromResId

    // 8 characters, a digit, an upper-case and a lower-case letter, at most 12 characters
    private val rules = PasswordRules(8, 1, 1, 1, 0, 0, "!", 12)

    @Test
    fun theChecklistFollowsThePasswordAsItIsTyped() {
        val holder = holder()
        val rulesView = holder.rulesBinding
        // 8 characters, a digit, 2 lower-case letters, a letter; no upper-case or special ones
        val row = PasswordRow(PasswordRules(8, 1, 0, 2, 1, 0, "", 0))
        holder.onBindView(row)

        // After "ab", the two-lower-case and one-letter rules are met while the length and digit
        // rules are not, giving crosses for those two and ticks for the others.
        row.updateValue("ab")

        // special and lower-case rules ask for none, so they are not shown
        assertEquals(View.INVISIBLE, rulesView.registrationPasswordValidationHasSpecialCharText.visibility)
        assertEquals(View.INVISIBLE, rulesView.registrationPasswordValidationHasUppercaseImage.visibility)
        assertEquals(View.VISIBLE, rulesView.registrationPasswordValidationMinCharactersText.visibility)
        assertEquals(R.drawable.ic_close, tick(rulesView.registrationPasswordValidationMinCharactersImage))
        assertEquals(R.drawable.ic_close, tick(rulesView.registrationPasswordValidationHasNumberImage))
        assertEquals(R.drawable.ic_tick_no_bg, tick(rulesView.registrationPasswordValidationHasLowercaseImage))
        assertEquals(R.drawable.ic_tick_no_bg, tick(rulesView.registrationPasswordValidationMinLettersImage))

        // "abcdefg1" has 8 characters including a digit, so the length and digit rows turn to
        // ticks.
        row.updateValue("abcdefg1")

        assertEquals(R.drawable.ic_tick_no_bg, tick(rulesView.registrationPasswordValidationMinCharactersImage))
        assertEquals(R.drawable.ic_tick_no_bg, tick(rulesView.registrationPasswordValidationHasNumberImage))
        // A rule that is met also switches its label to the text80 colour.
        assertEquals(context.getColor(R.color.text80), rulesView.registrationPasswordValidationHasNumberText.currentTextColor)
    }

    @Test
    fun aBoundValueShowsTheChecklistOnlyWhileTheRowHasAnError() {
        val holder = holder()
        // With no validationResult the checklist stays hidden, even though "abc" breaks the length
        // rule.
        holder.onBindView(PasswordRow(rules).apply { value = "abc" })
        assertEquals(View.INVISIBLE, holder.rulesBinding.root.visibility)

        // Once the row carries a failed result, binding shows the checklist already marked against
        // the bound value and puts the value back into the field.
        holder.onBindView(PasswordRow(rules).apply { value = "abc"; validationResult = ValidationResultModel(false, 12) })
        assertEquals(View.VISIBLE, holder.rulesBinding.root.visibility)
        assertEquals(R.drawable.ic_close, tick(holder.rulesBinding.registrationPasswordValidationMinCharactersImage))
        assertEquals("abc", holder.passwordInput.text.toString())
    }

    @Test
    fun theFieldTakesAtMostTheRulesLengthAndGivesItsValueTrimmed() {
        val holder = holder()
        val row = PasswordRow(rules)
        holder.onBindView(row)

        // The field is capped at the rules' maximum of 12 before trimming. The cut gives "
        // Secret12345", 12 characters with the leading space, and trimming leaves 11.
        holder.passwordInput.text = " Secret1234567890\n"
        assertEquals("Secret12345", holder.getFieldValue())

        val model = AccountCreationModel()
        // fillAccountModel stores the same trimmed value that getFieldValue returns.
        holder.fillAccountModel(model)
        assertEquals("Secret12345", model.password)
    }
}
