package com.evdavio.commons.presentation.views.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.ViewBinding

/** A fragment whose view is a layout's binding, held from onCreateView to onDestroyView. */
abstract class BindingFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : Fragment() {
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
