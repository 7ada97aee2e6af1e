package com.evdavio.feature.obrevo.ui.views.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.velderio.rows.ClickHandler
import dialog.SuccessDialogModel
import locator.ServiceLocator
import obrevo.di.SelfExclusionComponent
import obrevo.factories.SuccessSelfExclusionViewModelFactory

/** Shown once a self-exclusion is taken; its link opens the back office's page. */
class SuccessSelfExclusionDialogFragment : DialogFragment() {

    val presenter = Presenter(this)

    /** The dialog's view-model factory, as the portal's injector sets it. */
    lateinit var viewModelFactory: SuccessSelfExclusionViewModelFactory

    class Presenter(private val fragment: SuccessSelfExclusionDialogFragment) {

        /** Opens [url] in the browser. */
        fun onOpenBackOfficeUrlSelected(url: String) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(SelfExclusionComponent::class.java).injectSelfExclusionSuccessDialog(this)
    }

    /** The model's title and visit line; its link, where the support card has one, is a tap that runs [ClickHandler] kind 1. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val link = args.getString("link")
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("visit"))
            .setPositiveButton(android.R.string.ok, null)
        if (link != null) builder.setView(TextView(requireContext()).apply { text = link; setOnClickListener(ClickHandler(1, this@SuccessSelfExclusionDialogFragment, link)) })
        return builder.create()
    }

    companion object {
        fun newInstance(model: SuccessDialogModel) = SuccessSelfExclusionDialogFragment().apply {
            arguments = bundleOf("title" to model.title, "visit" to model.visit, "link" to model.link)
        }
    }
}
