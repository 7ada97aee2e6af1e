/*
 * Handles the price change switch. Checking opens a confirmation dialog built from
 * priceChangeConfirmation texts and string resources, and leaves the setting to the dialog
 * callbacks. Unchecking sets the option to 0 at once.
 */
package app.jalvedor.mini

import android.widget.CompoundButton
import app.parcel.TextResolver
import app.ui.callbacks.StateMappingFunction
import app.ui.callbacks2.ResultDispatcher
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.jalvedor.R
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment

class PriceChangeCheckedListener(private val fragment: MiniJalvedorFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Arguments follow the order cancel, body, confirm and title, then an INFO type and
            // false.
            val dialogData = BVDialogFragment.DialogData(
                TextResolver.resolve(
                    fragment.priceChangeConfirmation.cancelButton,
                    fragment.getString(R.string.cancel_label)
                ),
                TextResolver.resolve(
                    fragment.priceChangeConfirmation.confirmBody,
                    fragment.getString(R.string.step_down_confirm_message)
                ),
                TextResolver.resolve(
                    fragment.priceChangeConfirmation.confirmButton,
                    fragment.getString(R.string.ok_label)
                ),
                TextResolver.resolve(
                    fragment.priceChangeConfirmation.title,
                    fragment.getString(R.string.step_up_label)
                ),
                BVDialogFragment.DialogType.INFO,
                false
            )
            // The callback and dispatcher both wrap the fragment and are handed to createDialog
            // together.
            val callback = StateMappingFunction(
                fragment,
                3
            )
            val dispatcher = ResultDispatcher(
                fragment, 4
            )
            // The tag names this dialog in the parent fragment manager.
            BVDialogFragment.createDialog(dialogData, callback, dispatcher).show(
                fragment.parentFragmentManager,
                "TAG_PRICE_CHANGE_DIALOG"
            )
        } else {
            // This option takes an Int, and 0 is written when the switch is turned off.
            fragment.getPresenter().settings.setPriceChangeOption(0)
        }
    }
}
