package com.evdavio.feature.auth.ui.views.fragments.pin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.handlers.PinSetupViewModel
import app.ui.listeners4.DispatchClickListener
import app.ui.listeners4.SwitchClickListener
import app.init.AppContext
import com.evdavio.bettingapp.databinding.PinSetupBinding
import com.evdavio.commons.presentation.views.activities.BindingFragment
import viewmodel.ViewModelFactory

/**
 * Sets up the PIN: the user enters a four-digit PIN and, on the confirmation step, enters it
 * again. The same screen changes an existing PIN when opened with [isChangingPin].
 */
class PinSetupFragment : BindingFragment<PinSetupBinding>(PinSetupBinding::inflate) {

    companion object {
        const val ARG_CONFIRMATION = "isConfirmation"
        const val ARG_CHANGING_PIN = "isChangingPin"

        fun newInstance(isConfirmation: Boolean, isChangingPin: Boolean) = PinSetupFragment().apply {
            arguments = bundleOf(ARG_CONFIRMATION to isConfirmation, ARG_CHANGING_PIN to isChangingPin)
        }
    }

    /** Set by the PIN screens' injector (PinFragmentInjector) before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /** The set-up state, shared with the parent screen's pages when a PinSetupParentFragment hosts it. */
    val pinSetupVM: PinSetupViewModel by viewModels({ parentFragment ?: this }) { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppContext).getDeps().appComponent.pinFragmentInjector().injectPinSetupFragment(this)
    }

    /** Whether an existing PIN is being changed rather than a first one set. */
    val isChangingPin: Boolean
        get() = arguments?.getBoolean(ARG_CHANGING_PIN) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing to clear until a digit is entered.
        binding.clearButton.visibility = View.GONE
        // The clear key deletes the last digit typed.
        binding.clearButton.setOnClickListener(SwitchClickListener(this, 0))
        // The skip key leaves the set-up.
        binding.skipButton.setOnClickListener(DispatchClickListener(this, 0))
    }
}
