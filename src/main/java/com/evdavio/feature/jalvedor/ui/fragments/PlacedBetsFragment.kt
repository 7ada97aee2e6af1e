package com.evdavio.feature.jalvedor.ui.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The betslip's "bets placed" sheet. Closing it tells [listener]; [viewModel] says whether the
 * completed bet is reported to analytics.
 */
class PlacedBetsFragment : BottomSheetDialogFragment() {

    /** Told when the sheet closes. */
    fun interface Listener {
        fun onClose()
    }

    var listener: Listener? = null

    lateinit var viewModel: PlacedBetsViewModel
}
