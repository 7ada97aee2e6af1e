package com.evdavio.feature.renbelor.zone.ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.init.AppContext
import compose.lambdas.UnitEventInvoker
import crackthecodezone.ZoneParams
import theme.AppTheme
import zone.ui.ZoneContent

/**
 * The crack-the-code zone: the page that its [ZoneParams] name (the instant wins, the final prize or the
 * player's codes) on the zone the server gives. Its view model comes from the app component's zone factory.
 */
class RenbeLorFragment : Fragment() {

    private val viewModel by lazy {
        val params = BundleCompat.getParcelable(requireArguments(), ARG_ZONE, ZoneParams::class.java)!!
        val factory = (requireActivity().application as AppContext).getDeps().appComponent.zoneViewModelFactory()
        ViewModelProvider(this, viewModelFactory { initializer { factory.create(params) } })[ZoneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The screen tells its view model it is ready for its content.
                    LaunchedEffect(viewModel) { UnitEventInvoker(viewModel::onAction, 0).invoke() }
                    viewModel.state.collectAsState().value?.let { ZoneContent(it, viewModel::onAction, viewModel::onNavigate) }
                }
            }
        }

    companion object {
        /** The zone page's argument, under the name the zone's call to action sends it by. */
        const val ARG_ZONE = "CRACK_THE_CODE"

        @JvmStatic
        fun newInstance(params: ZoneParams) = RenbeLorFragment().apply { arguments = bundleOf(ARG_ZONE to params) }
    }
}
