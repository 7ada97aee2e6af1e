/*
 * Hosts the source-of-wealth screen in a ComposeView and ties its lifetime to the view model's
 * closed flag. The view model is fetched lazily through a fragment-scoped ViewModelProvider. Back
 * presses are intercepted by a callback registered on the view's lifecycle. A coroutine waits for
 * closed to become true, then disables that callback and sends the back press on to the activity.
 */
package com.evdavio.feature.sow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.composables.ActionFunction0Dispatch
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Hosts the source-of-wealth screen. Its view model comes from the app's component; back presses
 * go to it as [SowEvent.BackPressed], and once it is done the host goes back.
 */
class SowFragment : Fragment() {

    /**
     * Lazy so that requireContext is not called before the fragment is attached. The
     * fragment-scoped provider returns the same SowViewModel when the fragment is recreated, so
     * the initializer runs only when its store has none.
     */
    val sowViewModel: SowViewModel by lazy {
        // The application must implement DaggerViewModelComponentProvider, or this cast throws
        // ClassCastException.
        val provider = requireContext().applicationContext as DaggerViewModelComponentProvider
        ViewModelProvider(this, viewModelFactory { initializer { provider.component().sowViewModel() } })[SowViewModel::class.java]
    }

    /**
     * Enabled from the start, so while it is registered it takes every back press before the
     * activity does.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ActionFunction0Dispatch(this@SowFragment, 5)()
        }
    }

    fun onEvent(event: SowEvent) = sowViewModel.onEvent(event)

    /** The form's inputs, as the view model holds them. */
    val params: SowParams get() = sowViewModel.params

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { SowScreen(sowViewModel) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until closed becomes true, and returns at once if it already is. The wait
            // is cancelled with the view's lifecycle.
            sowViewModel.closed.first { it }
            // Disabled first, so that the back press sent below passes this callback instead of
            // landing in it again.
            backCallback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
