/*
 * Keeps a password row model and a recycled password input in step. Binding copies hint and
 * visibility from the PasswordRow and writes toggled visibility back into that row. It also swaps
 * in a fresh text watcher that calls onPasswordChanged. Focus changes go through updateFocus,
 * which handles the caret, cursor, focus and soft keyboard. Detaching drops the show-password
 * listener.
 */
package app.forms

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.callbacks3.BooleanCallback
import com.google.android.material.textfield.TextInputEditText
import account.registration.BaseRowModel
import registration.form.PasswordViewHolder
import rows.HiddenRulesPasswordType
import rows.NoRulesPasswordType
import rows.PasswordRow

class PasswordRowViewHolder(itemView: View) : PasswordViewHolder(itemView) {

    /**
     * Watcher added by the latest bind, kept so the next bind can remove it before adding its own.
     */
    private var passwordWatcher: TextWatcher? = null

    override fun onFocusChanged(v: View, hasFocus: Boolean) {
        updateFocus(v, hasFocus)
    }

    override fun updateFocus(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val edit: EditText? = passwordInput.getInputLayout().getEditText()
            if (edit != null) {
                // The selection moves on the layout's edit text, while the cursor and focus below
                // act on v.
                edit.setSelection(edit.length())
                if (v is TextInputEditText) {
                    v.setCursorVisible(true)
                }
                v.requestFocus()
                // The soft keyboard is requested only while the edit text is attached to a window.
                if (edit.isAttachedToWindow()) {
                    val mgr: InputMethodManager? =
                        getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    mgr?.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                }
            }
        } else {
            if (v is TextInputEditText) {
                v.setCursorVisible(false)
            }
            v.clearFocus()
        }
    }

    override fun onViewDetachedFromWindow() {
        isAttached = false
        // Removing the toggle listener stops a detached holder from writing visibility into its
        // last row.
        passwordInput.setOnShowPasswordListener(null)
        super.onViewDetachedFromWindow()
    }

    override fun onBindView(passwordRow: BaseRowModel) {
        super.onBindView(passwordRow)
        // Both casts throw ClassCastException if the bound model is not a PasswordRow.
        passwordInput.setHint((passwordRow as PasswordRow).hint)
        passwordInput.setPasswordVisibility((passwordRow as PasswordRow).isPasswordVisible)
        passwordInput.setOnShowPasswordListener(
            PasswordRowViewHolder.Companion.ShowPasswordListener(
                passwordRow
            )
        )
        // Holders are reused, so without removing the previous watcher each bind would add one
        // more, and onPasswordChanged would run several times per edit.
        passwordWatcher?.let { passwordInput.editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                onPasswordChanged()
            }
        }
        passwordWatcher = watcher
        passwordInput.editText.addTextChangedListener(watcher)
    }

    override fun animateRulesVisibility(visible: Boolean) {
        // These two row types always pass false, so their rules stay hidden whatever the caller
        // asks.
        if (this.rowType is NoRulesPasswordType || this.rowType is HiddenRulesPasswordType) {
            super.animateRulesVisibility(false)
        } else {
            super.animateRulesVisibility(visible)
        }
    }

    companion object {
        /**
         * Stores the toggle state in the row so a later bind restores it through
         * setPasswordVisibility.
         */
        class ShowPasswordListener(private val row: BaseRowModel) : BooleanCallback {
            override fun onToggled(checked: Boolean) {
                (row as PasswordRow).isPasswordVisible = checked
            }
        }
    }
}
