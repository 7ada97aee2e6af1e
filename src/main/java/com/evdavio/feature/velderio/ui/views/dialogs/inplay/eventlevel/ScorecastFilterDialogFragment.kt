package com.evdavio.feature.velderio.ui.views.dialogs.inplay.eventlevel

import androidx.fragment.app.DialogFragment
import com.evdavio.core.bus.Bus

/** The scorecast coupon's filter dialog; what is chosen goes out on the app's [bus]. */
class ScorecastFilterDialogFragment : DialogFragment() {
    var bus: Bus = Bus.getInstance()
}
