/*
 * Keeps the dialog's state in public fields. newInstance sets them directly and also writes the
 * mode, event id and fixture name into the arguments bundle. onCreate reads those three back, so a
 * fragment recreated from its arguments gets them again. selectedMarketType is never put in the
 * bundle, so a recreated dialog has it as null.
 */
package com.evdavio.feature.velderio.ui.views.dialogs.inplay

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evdavio.apiclient.data.constants.OverviewMode
import com.evdavio.apiclient.data.models.inplay.overview.MarketTypeModel
import com.evdavio.core.bus.Bus

/**
 * The market types of an in-play overview event ([eventId], [fixtureName]) under [overviewMode], with
 * the chosen one ([selectedMarketType]); a pick goes out on the app's [bus].
 */
class MarketTypesListDialogFragment : DialogFragment() {
    var bus: Bus = Bus.getInstance()
    lateinit var overviewMode: OverviewMode
    /**
     * Stays 0 until newInstance or onCreate sets it.
     */
    var eventId: Long = 0L
    var selectedMarketType: MarketTypeModel? = null
    var fixtureName: String = ""

    companion object {
        private const val OVERVIEW_MODE_ARG = "OVERVIEW_MODE_ARG"
        private const val EVENT_ID_ARG = "EVENT_ID_ARG"
        private const val FIXTURE_NAME_ARG = "FIXTURE_NAME_ARG"

        @JvmStatic
        fun newInstance(overviewMode: OverviewMode, eventId: Long, marketType: MarketTypeModel?, fixtureName: String) =
            MarketTypesListDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(OVERVIEW_MODE_ARG, overviewMode)
                    putLong(EVENT_ID_ARG, eventId)
                    putString(FIXTURE_NAME_ARG, fixtureName)
                }
                this.overviewMode = overviewMode
                this.eventId = eventId
                this.selectedMarketType = marketType
                this.fixtureName = fixtureName
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast needs the mode to be in the arguments, and newInstance always puts it
            // there. getLong gives 0 for a missing id, the same as the field's default.
            overviewMode = it.getSerializable(OVERVIEW_MODE_ARG) as OverviewMode
            eventId = it.getLong(EVENT_ID_ARG)
            // orEmpty keeps fixtureName non-null when the argument is absent.
            fixtureName = it.getString(FIXTURE_NAME_ARG).orEmpty()
        }
    }
}
