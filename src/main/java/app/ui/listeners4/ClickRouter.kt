/*
 * Handles keypad and toggle clicks for several screens, chosen by the kind given at construction.
 * The PIN branch runs a four-digit PIN entry through the view model's LiveData and pin storage.
 * Digits are appended until four are present; then the PIN is compared with the stored one. A
 * match fires an event, a wrong PIN on the last attempt opens a lockout screen, and any other
 * wrong PIN lowers the remaining count and resets the entry. Other branches toggle outcome lists,
 * mask or unmask a password, or forward the click to a handler or to a (View) -> Unit target.
 */
package app.ui.listeners4

import app.handlers.PinLockoutAction
import app.lifecycle.LiveEvents
import app.pin.PinLockoutDestination

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView

import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.cashier.ui.views.fragments.GridWithdrawFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.MarketOutcomesViewHolder
import com.braintreepayments.api.b0_2
import com.google.android.material.textfield.w_2

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment

class ClickRouter(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = target
        when (kind) {
            0 -> {
                val viewModel = (b as PinBlockFragment).viewModel
                // A keypad button's label is the digit it adds, so its text is appended as it is.
                val digit = (view as TextView).text.toString()
                val pin = viewModel.enteredPin.getValue() ?: ""
                // Taps after four characters are ignored until the entry is cleared.
                if (pin.length < 4) {
                    val newPin = pin + digit
                    viewModel.enteredPin.setValue(newPin)

                    // The comparison runs only on the tap that completes the PIN.
                    if (newPin.length == 4) {
                        val isPinEqual =
                            viewModel.pinStorage.getPin() == newPin
                        val attemptsLeft =
                            viewModel.pinStorage.getRemainingAttempts()
                        when {
                            isPinEqual -> {
                                LiveEvents.trigger(viewModel.pinMatchedEvent)
                            }
                            // With one attempt or fewer left, a wrong PIN goes to the lockout
                            // screen and the stored count is not lowered.
                            attemptsLeft <= 1 -> {
                                viewModel.navigator.navigate(
                                    PinLockoutDestination(
                                        viewModel.featureFlag,
                                        PinLockoutAction(viewModel, 0)
                                    ),
                                    null
                                )
                            }
                            else -> {
                                // Example: with 2 left, a wrong PIN stores and posts 1, clears the
                                // entry and fires the mismatch event; the next wrong PIN, with 1
                                // left, goes to lockout.
                                val newAttempts =
                                    attemptsLeft - 1
                                viewModel.pinStorage.setRemainingAttempts(newAttempts)
                                viewModel.remainingAttempts.postValue(newAttempts)
                                // postValue delivers the empty entry later on the main thread,
                                // after the fourth digit set above has already been dispatched.
                                viewModel.enteredPin.postValue("")
                                LiveEvents.trigger(viewModel.pinMismatchEvent)
                            }
                        }
                    }
                }
            }
            1 -> {
                (b as MarketOutcomesViewHolder)
                    .toggleOutcomes()
            }
            2 -> {
                KYCOccupationSalaryFragment.onSalaryOptionClicked(b as KYCOccupationSalaryFragment, view)
            }
            3 -> {
                (b as GridWithdrawFragment)
                    .getWithdrawViewModel().withdrawTracker
            }
            4 -> {
                (b as b0_2).getParentFragmentManager().m0()
            }
            5 -> {
                val delegate = b as w_2
                val editText = delegate.f
                editText?.let {
                    // The cursor position is saved first and put back afterwards, but only when it
                    // is not negative; selectionEnd is -1 when there is no selection.
                    val selection = it.selectionEnd
                    // A plain-text field has no PasswordTransformationMethod, so each click flips
                    // between masked and plain text.
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        delegate.f.setSelection(selection)
                    }
                    delegate.q()
                }
            }
            6 -> {
                ArticleFragment.R4(b as ArticleFragment, view)
            }
            else -> {
                // Any kind not in 0 to 6 treats the target as a (View) -> Unit and passes it the
                // clicked view; the cast is unchecked.
                with(b as Function1<View, Unit>) {
                    invoke(view)
                }
            }
        }
    }
}
