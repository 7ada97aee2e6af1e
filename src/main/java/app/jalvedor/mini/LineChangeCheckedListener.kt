/*
 * Handles the allow-any-line switch. Turning it on opens a confirmation dialog and leaves the
 * setting to the dialog's callbacks. Turning it off writes false to the line change setting at
 * once.
 */
package app.jalvedor.mini

import android.widget.CompoundButton
import app.parcel.TextResolver
import app.ui.callbacks2.EventDispatcher
import app.ui.callbacks2.ViewActionHandler
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.jalvedor.R
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment

class LineChangeCheckedListener(val fragment: MiniJalvedorFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            // Each text passes a configured confirmation value and a string resource to
            // TextResolver.resolve, in cancel, body, confirm, title order.
            val dialogData = BVDialogFragment.DialogData(
                TextResolver.resolve(
                    fragment.lineChangeConfirmation.cancelButton,
                    fragment.getString(R.string.cancel_label)
                ),
                TextResolver.resolve(
                    fragment.lineChangeConfirmation.confirmBody,
                    fragment.getString(R.string.allow_any_line_confirm_message)
                ),
                TextResolver.resolve(
                    fragment.lineChangeConfirmation.confirmButton,
                    fragment.getString(R.string.ok_label)
                ),
                TextResolver.resolve(
                    fragment.lineChangeConfirmation.title,
                    fragment.getString(R.string.allow_any_line_label)
                ),
                BVDialogFragment.DialogType.INFO,
                false
            )

            val callback = EventDispatcher(fragment, 4)
            val dispatcher = ViewActionHandler(fragment, 3)

            // Shown on the parent fragment manager under a fixed tag that names this dialog.
            BVDialogFragment.createDialog(dialogData, callback, dispatcher).show(
                fragment.parentFragmentManager, "TAG_LINE_CHANGE_DIALOG"
            )
        } else {
            // Unchecking skips the dialog and writes straight to the presenter's settings.
            fragment.getPresenter().settings.setLineChangeOption(false)
        }
    }
}
