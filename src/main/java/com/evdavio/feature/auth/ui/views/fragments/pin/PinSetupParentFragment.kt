package com.evdavio.feature.auth.ui.views.fragments.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.account.presenters.ActionHandler
import app.handlers.PinSetupViewModel
import app.init.AppContext
import viewmodel.ViewModelFactory

/** The PIN setup's parent screen: its pager shows the PIN's page ([PinSetupFragment]), which shares its set-up state. */
class PinSetupParentFragment : Fragment() {

    /** Set by the PIN screens' injector (PinFragmentInjector) before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /** The set-up state its pages share (BiometricsToggle saves the biometrics choice through it). */
    val pinSetupVM: PinSetupViewModel by viewModels { viewModelFactory }

    /** The set-up's pages: 0 the PIN's, 1 the account security page. */
    lateinit var viewPager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).also {
            viewPager = it
            it.id = View.generateViewId()
            // Page 0, the PIN's; the account security page has no screen in the build yet.
            it.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = 1
                override fun createFragment(position: Int) = PinSetupFragment.newInstance(isConfirmation = false, isChangingPin = false)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppContext).getDeps().appComponent.pinFragmentInjector().injectPinSetupParentFragment(this)
        // The set-up done or left closes the activity that hosts it.
        pinSetupVM.finishEvent.observe(this) { ActionHandler(this, 1)(it) }
    }
}
