package com.evdavio.feature.obrevo.ui.presenters

import app.obrevo.model.RealityCheckData
import app.presentation.states.ErrorKind

/** The reality-check screen as its presenter drives it. */
interface RealityCheckView {
    fun showData(data: RealityCheckData)

    /** Shows [message] under the frequencies; null clears it. */
    fun showError(message: String?)

    /** [ErrorKind.NONE] clears the message. */
    fun showError(kind: ErrorKind)

    fun setSaveEnabled(enabled: Boolean)

    /** The chosen frequency was saved. */
    fun showSaved()
}
