/*
 * Hosts a Thunderbite game in Compose, backed by a view model that is built lazily from the
 * application's Dagger component. onCreate puts the game id argument into the view model's state
 * and starts loading the game. onCreateView draws the content. onViewCreated passes the view
 * model's navigation actions to the CTA navigator.
 */
package com.evdavio.feature.thunderbite.ui

import actions.NavigationAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.auth.validation.ThunderbiteSwitchContent
import app.auth.validation.ThunderbiteViewModel
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.feature.account.ui.navigation.AccountCta
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Hosts the Thunderbite promotion game [ARG_GAME_ID]: its page comes from the app's server, and the page's
 * requests (the login, another screen) go to the app's CTA navigator.
 */
class ThunderbiteFragment : Fragment() {

    /**
     * The application context must implement DaggerViewModelComponentProvider, or this cast
     * throws.
     */
    private val provider get() = requireContext().applicationContext as DaggerViewModelComponentProvider

    val viewModelLazy: Lazy<ThunderbiteViewModel> = lazy {
        // The ViewModelProvider is scoped to this fragment, so the initializer runs only when no
        // stored view model exists, and the view model survives recreation.
        ViewModelProvider(this, viewModelFactory { initializer { provider.component().thunderbiteViewModel() } })[ThunderbiteViewModel::class.java]
    }

    fun thunderbiteViewModel(): ThunderbiteViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = thunderbiteViewModel()
        val gameId = arguments?.getString(ARG_GAME_ID).orEmpty()
        // After recreation the state already holds an id, so the game is not loaded twice. For
        // example, with "abc" the first run stores it and loads, and a later run skips. A missing
        // argument becomes "" and never loads.
        if (viewModel.uiState.value.gameId.isBlank() && gameId.isNotBlank()) {
            viewModel.mutableUiState.update { it.copy(gameId = gameId) }
            viewModel.loadGame()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { ThunderbiteSwitchContent(this@ThunderbiteFragment, 0)() } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view's lifecycle scope stops when the view is destroyed.
            thunderbiteViewModel().actions.receiveAsFlow().collect { action ->
                if (action is NavigationAction.Open) {
                    // An Open action with a null route opens the login CTA. Any other action is
                    // ignored.
                    provider.component().ctaNavigator().navigate(action.route?.let(::NativeScreenCta) ?: AccountCta.Login())
                }
            }
        }
    }

    companion object {
        const val ARG_GAME_ID = "gameId"

        fun newInstance(gameId: String) = ThunderbiteFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}
