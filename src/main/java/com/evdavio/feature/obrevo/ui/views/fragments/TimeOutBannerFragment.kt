/*
 * Shows a banner while TimeOutBannerViewModel's state is Shown, and opens PortalCardActivity when
 * its openCard value carries a route. The banner and its child BannerPage both get the view model
 * from the activity's ViewModelProvider, so they observe the same state, and BannerPage writes the
 * expiry date into its text. The child page is added only on a fresh start, because the fragment
 * manager restores it after recreation.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners3.MultiActionClickListener
import com.evdavio.bettingapp.R
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerState
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerViewModel
import locator.ServiceLocator
import obrevo.di.TimeOutBannerComponent
import viewmodel.ViewModelFactory
import java.text.DateFormat
import java.util.Date

/**
 * The time-out banner at the foot of the app's screens: shown while the customer's time-out is in
 * force, its page says until when; a click opens the time-out card, except inside the portal.
 */
class TimeOutBannerFragment : Fragment(R.layout.fragment_time_out_banner) {

    /**
     * Lateinit, so the lazy viewModel must not be first read before onAttach.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /** Scoped to the activity, so the banner and its page share one view model. */
    val viewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[TimeOutBannerViewModel::class.java] }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(TimeOutBannerComponent::class.java).injectTimeOutBanner(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any state other than Shown hides the whole banner view.
        viewModel.state.observe(viewLifecycleOwner) { view.isVisible = it is TimeOutBannerState.Shown }
        view.setOnClickListener(MultiActionClickListener(this, 5))
        viewModel.openCard.observe(viewLifecycleOwner) { route ->
            if (route != null) {
                // Reset to null before the activity starts so the same route is not opened again
                // when LiveData redelivers its value, for example to the observer of a recreated
                // view.
                viewModel.openCard.value = null
                startActivity(Intent(requireContext(), PortalCardActivity::class.java).putExtra(PortalCardActivity.EXTRA_PORTAL_CARD, route))
            }
        }
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.time_out_banner_page, BannerPage()).commit()
    }

    /** The banner's text: until when the time-out runs. */
    class BannerPage : Fragment(R.layout.fragment_time_out_banner_page) {

        lateinit var viewModelFactory: ViewModelFactory

        override fun onAttach(context: Context) {
            super.onAttach(context)
            ServiceLocator.getComponent(TimeOutBannerComponent::class.java).injectTimeOutBannerPart(this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TimeOutBannerViewModel::class.java]
            // States other than Shown leave the last text in place; expirationDate is read as
            // epoch milliseconds and formatted in the default locale and time zone.
            viewModel.state.observe(viewLifecycleOwner) { state ->
                if (state is TimeOutBannerState.Shown) {
                    (view as TextView).text = getString(R.string.time_out_banner_text, DateFormat.getDateTimeInstance().format(Date(state.expirationDate)))
                }
            }
        }
    }
}
