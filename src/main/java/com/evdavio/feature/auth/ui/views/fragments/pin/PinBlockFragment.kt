package com.evdavio.feature.auth.ui.views.fragments.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.handlers.SessionViewModel
import app.handlers.SwitchEventHandler
import app.init.AppContext
import authbinding.PinBlockBinding
import binding.ViewBinding
import viewmodel.ViewModelFactory

/**
 * The PIN lock: the user enters the four-digit PIN (one progress dot lit a digit) before the app
 * goes on. The host activity hears of an unlocked PIN through [Listener].
 */
class PinBlockFragment : Fragment() {

    companion object {}

    /** Implemented by the host activity, told when the PIN block is done. */
    interface Listener {
        fun onDone()
    }

    /** Set by the PIN screens' injector (PinFragmentInjector) when the fragment is attached. */
    lateinit var viewModelFactory: ViewModelFactory

    /** What a pressed call to action runs; without one the host activity is finished. */
    var state: PinBlockState? = null

    /** The PIN lock's view model, from the injector's factory. */
    val viewModel: SessionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppContext).getDeps().appComponent.pinFragmentInjector().injectPinBlockFragment(this)
    }

    private var currentBinding: PinBlockBinding? = null

    /** The view's [PinBlockBinding]; only while the view exists. */
    @get:JvmName("requireBinding")
    val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    fun getBinding(): ViewBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PinBlockBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An account emptied while the lock shows (signed out elsewhere) closes the lock's activity.
        viewModel.dismissEvent.observe(viewLifecycleOwner) { SwitchEventHandler(this, 3)(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
