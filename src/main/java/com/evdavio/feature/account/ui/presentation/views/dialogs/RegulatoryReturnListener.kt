package com.evdavio.feature.account.ui.presentation.views.dialogs

/** Told the answer of the regulatory deposit dialog: true to go on with the deposit, false to leave. */
interface RegulatoryReturnListener {
    fun onRegulatoryResult(action: Boolean)
}
