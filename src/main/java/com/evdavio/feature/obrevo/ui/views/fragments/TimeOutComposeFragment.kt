package com.evdavio.feature.obrevo.ui.views.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import theme.AppTheme
import timeout.ui.TimeOutScreen

/**
 * The time-out screen in Compose, shown in place of [TimeOutFragment] when the switch
 * AD_8874_CONVERT_TIMEOUT_FRAGMENT_TO_COMPOSE is on. When its content can't be loaded, the activity
 * that hosts it is finished.
 */
class TimeOutComposeFragment : Fragment() {

    fun getHostActivity(): Activity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { TimeOutScreen(onError = { getHostActivity()?.finish() }) } } }
}
