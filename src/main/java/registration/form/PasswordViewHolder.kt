/*
 * Binds a password row to its input field and keeps a panel of rule indicators in step with the
 * typed value. On bind it installs the IME-next handler, an optional length cap and focus
 * tracking, then subscribes to the row's value changes so each change reruns updateRules.
 * updateRules shows one line per rule whose minimum is nonzero and colours it by running the
 * matching check against the row. A line that turns valid plays the shared animation.
 */
package registration.form

import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import account.registration.BaseRowModel
import app.auth.validation.ContainsDigitsCheck
import app.auth.validation.ContainsSpecialCharsCheck
import app.auth.validation.ContainsUppercaseCheck
import app.auth.validation.PasswordLengthCheck
import app.ui.color.ColorResolver
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import databinding.PasswordBinding
import databinding.PasswordRulesBinding
import extensions.bind
import extensions.setVisible

open class PasswordViewHolder(itemView: View) :
    BaseFieldViewHolder<String, BaseRowModel>(itemView) {

    val binding = PasswordBinding.bind(itemView)
    /**
     * Loaded once and reused by every rule line that turns valid.
     */
    val errorAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.shake)
    val passwordInput: CustomTextInputView get() = binding.accountCreationAccountTxtPassword
    val rulesBinding: PasswordRulesBinding get() = binding.accountCreationPasswordError
    /**
     * These are the rule text colours; updateRule also reads the text colour back to tell whether
     * a line was already valid.
     */
    val validColor = ColorResolver.resolve(context, R.color.text80)
    val invalidColor = ColorResolver.resolve(context, R.color.accent_sale_red)

    final override fun getInputView(): View? {
        return passwordInput
    }

    /**
     * After the base focus handling, the rules panel is shown only while the row reports a
     * validation error.
     */
    override fun onFocusChanged(v: View, hasFocus: Boolean) {
        super.onFocusChanged(v, hasFocus)
        animateRulesVisibility(row.hasValidationError())
    }

    final override fun showValue() {
        passwordInput.text = row.value
    }

    final override fun fillAccountModel(accountCreationModel: AccountCreationModel) {
        accountCreationModel.password = getFieldValue()
    }

    /**
     * The rule lines are refreshed together with the error, so both reflect the same value.
     */
    final override fun showError(s: String?) {
        setError(passwordInput, s)
        updateRules()
    }

    final override fun getFieldValue(): String {
        // Drops leading and trailing characters up to and including space, so " pw\t" becomes
        // "pw"; the row itself keeps the untrimmed text passed in onPasswordChanged.
        return passwordInput.text.toString().trim { it <= ' ' }
    }

    override fun onBindView(passwordRow: BaseRowModel) {
        super.onBindView(passwordRow)
        passwordInput.inputLayout.editText?.setOnEditorActionListener(EditorActionListener())
        // A maxLength of 0 or less leaves input uncapped; otherwise the filter array is replaced
        // by this single cap, so a value of 20 stops typing after 20 characters.
        if (row.passwordRules.maxLength > 0) {
            passwordInput.inputLayout.editText?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(row.passwordRules.maxLength)
            )
        }
        passwordInput.inputLayout.editText?.bind {
            onFocusChanged(passwordInput, it)
        }
        // A row that already has a value, as on rebinding, gets its rule lines drawn and its
        // visibility set at once instead of waiting for the next change.
        if (row.value.isNotEmpty()) {
            updateRules()
            animateRulesVisibility(row.hasValidationError())
        }
        // Disposing first keeps a recycled holder from reacting to value changes of the row it
        // showed before.
        rowSubscription?.dispose()
        rowSubscription = row.valueChanges?.subscribe {
            updateRules()
        }
    }

    class EditorActionListener : OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val next = v.focusSearch(View.FOCUS_DOWN)
                // The action is consumed only when a view below exists and refuses focus;
                // otherwise returning false lets the default IME handling run.
                if (next != null && !next.requestFocus(View.FOCUS_DOWN)) {
                    return true
                }
            }
            return false
        }
    }

    /** The row takes the typed password, so it counts as changed and its rules follow it. */
    fun onPasswordChanged() {
        row.updateValue(passwordInput.text.toString())
    }

    open fun animateRulesVisibility(visible: Boolean) {
        rulesBinding.root.setVisible(visible, gone = false)
    }

    fun updateRules() {
        val rulesBinding = rulesBinding
        // The whole panel is visible only while the value is non-empty; each rule line below then
        // decides its own visibility.
        rulesBinding.root.setVisible(row.value.isNotEmpty(), gone = false)

        // A rule whose minimum is 0 hides its line; each check is built fresh against the current
        // row.
        updateRule(
            row.passwordRules.minChars != 0,
            rulesBinding.registrationPasswordValidationMinCharactersText,
            rulesBinding.registrationPasswordValidationMinCharactersImage,
            PasswordLengthCheck(row)
        )
        updateRule(
            row.passwordRules.digits != 0,
            rulesBinding.registrationPasswordValidationHasNumberText,
            rulesBinding.registrationPasswordValidationHasNumberImage,
            ContainsDigitsCheck(row)
        )
        updateRule(
            row.passwordRules.special != 0,
            rulesBinding.registrationPasswordValidationHasSpecialCharText,
            rulesBinding.registrationPasswordValidationHasSpecialCharImage,
            ContainsSpecialCharsCheck(row)
        )
        updateRule(
            row.passwordRules.minLetters != 0,
            rulesBinding.registrationPasswordValidationMinLettersText,
            rulesBinding.registrationPasswordValidationMinLettersImage,
            MinLettersCheck(row)
        )
        updateRule(
            row.passwordRules.uppercase != 0,
            rulesBinding.registrationPasswordValidationHasUppercaseText,
            rulesBinding.registrationPasswordValidationHasUppercaseImage,
            ContainsUppercaseCheck(row)
        )
        updateRule(
            row.passwordRules.lowercase != 0,
            rulesBinding.registrationPasswordValidationHasLowercaseText,
            rulesBinding.registrationPasswordValidationHasLowercaseImage,
            LowerCaseCheck(row)
        )
    }

    /**
     * condition may return anything, but only exactly true counts as met, so null or any
     * non-Boolean result paints the line invalid.
     */
    fun updateRule(
        visible: Boolean,
        text: TextView,
        image: ImageView,
        condition: () -> Any?
    ) {
        // Visibility is set before the early return, so hidden rules keep their previous colour
        // and icon.
        image.setVisible(visible, gone = false)
        text.setVisible(visible, gone = false)

        if (!visible) {
            return
        }
        if (condition() == true) {
            // animate only when the rule turns valid
            if (text.currentTextColor != validColor) {
                (text.parent as View).startAnimation(errorAnimation)
            }
            // Setting the colour after the check lets the next call see this line as already valid
            // and skip the animation.
            text.setTextColor(validColor)
            image.setImageResource(R.drawable.ic_tick_no_bg)
        } else {
            text.setTextColor(invalidColor)
            image.setImageResource(R.drawable.ic_close)
        }
    }
}
