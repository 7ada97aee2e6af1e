package com.evdavio.feature.jalvedor.ui.fragments.mini

import androidx.lifecycle.ViewModel

/** The quick betslip's screen state that outlives its view: whether its panel is open. */
class MiniJalvedorViewModel : ViewModel() {
    val panelController = PanelController()
}
