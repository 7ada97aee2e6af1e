package com.evdavio.feature.obrevo.ui.presenters

import app.obrevo.model.RealityCheckData

/** The reality-check screen as its presenter drives it. */
interface RealityCheckView {
    fun showData(data: RealityCheckData)

    /** Shows [message] under the frequencies; null clears it. */
    fun showError(message: String?)

    fun setSaveEnabled(enabled: Boolean)

    /** The chosen frequency was saved. */
    fun showSaved()
}
