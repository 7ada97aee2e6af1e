package com.evdavio.commons.presentation.views.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.listeners3.ActionClickListener
import app.ui.listeners3.MultiActionClickListener
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.BvDialogBinding
import kotlinx.parcelize.Parcelize

/**
 * The app's message dialog: a title, a message, a primary button and, when it has a text, a secondary one. A press
 * runs the dialog's listener and, for a dialog with a tag, sets a fragment result under that tag that
 * isPositiveButtonPressed reads.
 */
class BVDialogFragment : DialogFragment() {

    enum class DialogType(val color: Int) {
        INFO(R.color.notification_dialog_info),
        WARNING(R.color.notification_dialog_warning),
    }

    @Parcelize
    data class DialogData(
        val secondaryButton: String? = null,
        val message: String? = null,
        val primaryButton: String? = null,
        val title: String? = null,
        val dialogType: DialogType = DialogType.INFO,
        val cancelable: Boolean = true,
        val dialogTag: String? = null,
        /** A line between the title and the message. */
        val simpleText: String? = null,
    ) : Parcelable

    private var onOkListener: ((Any?) -> Any?)? = null
    private var onCloseListener: ((Any?) -> Any?)? = null

    private val data: DialogData
        get() = requireArguments().getParcelable(DATA)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = data
        isCancelable = data.cancelable
        val binding = BvDialogBinding.inflate(inflater, container, false)
        binding.typeBand.setBackgroundColor(ContextCompat.getColor(requireContext(), data.dialogType.color))
        binding.title.text = data.title
        binding.title.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.simpleText.text = data.simpleText
        binding.simpleText.visibility = if (data.simpleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.message.text = data.message
        binding.primaryButton.text = data.primaryButton.orEmpty().ifEmpty { getString(android.R.string.ok) }
        binding.primaryButton.setOnClickListener(ActionClickListener(this, 2))
        binding.secondaryButton.text = data.secondaryButton
        binding.secondaryButton.visibility = if (data.secondaryButton.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.secondaryButton.setOnClickListener { handleSecondaryClick(this, it) }
        binding.closeButton.visibility = if (data.cancelable) View.VISIBLE else View.GONE
        binding.closeButton.setOnClickListener(MultiActionClickListener(this, 6))
        return binding.root
    }

    private fun finish(positive: Boolean, listener: ((Any?) -> Any?)?) {
        data.dialogTag?.let { parentFragmentManager.setFragmentResult(it, bundleOf(POSITIVE to positive)) }
        dismiss()
        listener?.invoke(this)
    }

    companion object {
        private const val DATA = "dialog_data"
        private const val POSITIVE = "positive_button_pressed"

        /** onOkListener hears the primary button, onCloseListener the secondary and close buttons; each gets the dialog. */
        fun createDialog(
            dialogData: DialogData,
            onOkListener: ((Any?) -> Any?)? = null,
            onCloseListener: ((Any?) -> Any?)? = null,
        ) = BVDialogFragment().apply {
            arguments = bundleOf(DATA to dialogData)
            this.onOkListener = onOkListener
            this.onCloseListener = onCloseListener
        }

        /** Whether a result that a tagged dialog set came from its primary button. */
        fun isPositiveButtonPressed(result: Bundle) = result.getBoolean(POSITIVE)

        @JvmStatic
        fun handlePrimaryClick(fragment: BVDialogFragment, view: View) = fragment.finish(true, fragment.onOkListener)

        @JvmStatic
        fun handleSecondaryClick(fragment: BVDialogFragment, view: View) = fragment.finish(false, fragment.onCloseListener)

        /** The close button: as the secondary button. */
        @JvmStatic
        fun onViewClick(fragment: BVDialogFragment, view: View) = fragment.finish(false, fragment.onCloseListener)

        /** A dialog that answered on this one's behalf closes this one too. */
        @JvmStatic
        fun onDialogAction(fragment: BVDialogFragment, dialog: DialogFragment) {
            if (dialog !== fragment) dialog.dismiss()
            fragment.dismiss()
        }
    }
}
