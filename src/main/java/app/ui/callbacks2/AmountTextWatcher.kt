/*
 * Turns edits of the amount field into view model updates. Each change made while llAmount has
 * focus is parsed as a Double and stored as the amount. If parsing fails, the amount is cleared,
 * the apply button is disabled and, for non-empty text, the input error is set.
 */
package app.ui.callbacks2

import android.text.Editable
import android.text.TextWatcher
import com.evdavio.feature.obbevik.ui.databinding.FragmentObbeVikDialogBinding
import logging.AppLogger

/**
 * A [TextWatcher] implementation used to observe focused [EditText] user input.
 */
class AmountTextWatcher(val binding: FragmentObbeVikDialogBinding, val dialog: ObbeVikDialogFragment) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * This method is called when user input has been changed.
     * @param userInputAmount after text has been changed entered by user
     */
    override fun onTextChanged(userInputAmount: CharSequence?, start: Int, before: Int, count: Int) {
        // Text set while the field lacks focus, such as by the dialog's amountText observer, is
        // ignored, so those updates are not fed back into the view model.
        if (binding.llContent.llAmount.isFocused) {
            val amountString = userInputAmount?.toString() ?: ""
            validateUserInput(amountString)
        }
    }

    override fun afterTextChanged(editable: Editable?) {}

    private fun validateUserInput(inputAmount: String) {
        val dialog = dialog
        try {
            dialog.apply{
                viewModel.apply {
                    amount = inputAmount.toDouble()
                    updateState()
                }
            }
        }
        catch (e: NumberFormatException) {
            AppLogger.error(e, "Change amount ")
            dialog.apply{
                viewModel.apply {
                    // Empty text also fails parsing but shows no error; only non-empty text like
                    // "abc" sets the error state to currentCurrency.
                    if (inputAmount.isNotEmpty())
                        lossLimitInputErrorState.value = currentCurrency
                    amount = null
                    allowApplyButtonState.value = false
                }
            }
        }
    }
}
