package com.evdavio.commons.presentation.views.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.ViewBinding

/** A dialog whose content is a layout's binding, held from onCreateView to onDestroyView. */
abstract class BindingDialogFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : DialogFragment() {
    private var currentBinding: B? = null

    /** The view's binding; only while the view exists. */
    val binding: B
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
