package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel

/** The stake limit screen's view model. */
class StakeViewModel : ViewModel() {
    /** One stake limit choice, [selected] or not. */
    data class Option(val selected: Boolean)
}
