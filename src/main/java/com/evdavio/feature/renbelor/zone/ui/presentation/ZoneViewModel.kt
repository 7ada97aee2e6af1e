package com.evdavio.feature.renbelor.zone.ui.presentation

import androidx.lifecycle.ViewModel

/** The crack-the-code zone's view model; screens get it through its [Factory]. */
class ZoneViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
