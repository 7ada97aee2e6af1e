package com.evdavio.commons.presentation.views.dialogs

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.DefaultNotificationDialogBinding

/**
 * A titled message with a positive button and, when its text is not empty, a negative one. The kind colours the band
 * above the title. The listener hears which button closed the dialog.
 */
class DefaultNotificationDialog : DialogFragment() {

    enum class DialogType(val color: Int) {
        INFO(R.color.notification_dialog_info),
        SUCCESS(R.color.notification_dialog_success),
        WARNING(R.color.notification_dialog_warning),
        ERROR(R.color.notification_dialog_error),
    }

    interface DefaultNotificationDialogListener {
        fun onPositiveClick()

        fun onNegativeClick() {}
    }

    @set:JvmSynthetic
    var listener: DefaultNotificationDialogListener? = null

    /** Sets the listener; the dialog itself comes back, for a show to follow. */
    fun setListener(listener: DefaultNotificationDialogListener?) = apply { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        isCancelable = args.getBoolean(CANCELABLE)
        val binding = DefaultNotificationDialogBinding.inflate(inflater, container, false)
        val type = DialogType.valueOf(args.getString(TYPE) ?: DialogType.INFO.name)
        binding.typeBand.setBackgroundColor(ContextCompat.getColor(requireContext(), type.color))
        binding.title.text = args.getString(TITLE)
        val message = args.getString(MESSAGE).orEmpty()
        binding.message.text = if (args.getBoolean(HTML)) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else message
        binding.positiveButton.text = args.getString(POSITIVE).orEmpty().ifEmpty { getString(android.R.string.ok) }
        binding.positiveButton.setOnClickListener {
            dismiss()
            listener?.onPositiveClick()
        }
        val negative = args.getString(NEGATIVE).orEmpty()
        binding.negativeButton.visibility = if (negative.isEmpty()) View.GONE else View.VISIBLE
        binding.negativeButton.text = negative
        binding.negativeButton.setOnClickListener {
            dismiss()
            listener?.onNegativeClick()
        }
        return binding.root
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
        private const val TYPE = "type"
        private const val CANCELABLE = "cancelable"
        private const val HTML = "html"

        /** An empty positiveText reads OK; an empty negativeText leaves one button; htmlMessage renders markup. */
        fun newInstance(
            title: String,
            message: String,
            positiveText: String,
            negativeText: String = "",
            type: DialogType = DialogType.INFO,
            cancelable: Boolean = true,
            htmlMessage: Boolean = false,
        ) = DefaultNotificationDialog().apply {
            arguments = bundleOf(
                TITLE to title, MESSAGE to message, POSITIVE to positiveText, NEGATIVE to negativeText,
                TYPE to type.name, CANCELABLE to cancelable, HTML to htmlMessage,
            )
        }

        /** A one-button notice of [dialogType] whose button reads OK. */
        fun newInstance(title: String, message: String, dialogType: DialogType) = newInstance(title, message, "", type = dialogType)

        /** A one-button notice whose button reads OK; the message comes first, as its callers pass it. */
        fun newConfirmationInstance(message: String, title: String, type: DialogType, cancelable: Boolean) =
            newInstance(title, message, "", "", type, cancelable)
    }
}
