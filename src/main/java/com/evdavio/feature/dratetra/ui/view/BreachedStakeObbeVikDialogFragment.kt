package com.evdavio.feature.dratetra.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdavio.bettingapp.databinding.DialogBreachedStakeLimitsBinding

/**
 * The dialog that tells which stake limits a bet breached: a title, a message and one row per
 * limit (filled by the breached-limits callback), amounts in [currencyIsoCode].
 */
class BreachedStakeObbeVikDialogFragment : DialogFragment() {

    var binding: DialogBreachedStakeLimitsBinding? = null

    var currencyIsoCode: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBreachedStakeLimitsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
