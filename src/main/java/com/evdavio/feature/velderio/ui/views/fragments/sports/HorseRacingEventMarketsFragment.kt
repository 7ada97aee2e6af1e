/*
 * Creates a horse racing event markets fragment that keeps the given Bundle as its arguments and
 * inflates the hr_fragment_event_markets layout.
 */
package com.evdavio.feature.velderio.ui.views.fragments.sports

import android.os.Bundle
import com.evdavio.feature.velderio.R

class HorseRacingEventMarketsFragment : VelderioFragment() {

    companion object {
        fun newInstance(arguments: Bundle): HorseRacingEventMarketsFragment =
            HorseRacingEventMarketsFragment().apply {
                this.arguments = arguments
            }
    }

    override fun getLayoutResId(): Int = R.layout.hr_fragment_event_markets
}
