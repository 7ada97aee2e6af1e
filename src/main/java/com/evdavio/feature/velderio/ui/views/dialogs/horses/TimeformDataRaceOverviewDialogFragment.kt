package com.evdavio.feature.velderio.ui.views.dialogs.horses

import androidx.fragment.app.DialogFragment
import app.racing.presenter.RaceOverviewPresenter

/** The Timeform overview dialog of one race ([raceId]); its [presenter] loads the overview. */
class TimeformDataRaceOverviewDialogFragment : DialogFragment() {
    var raceId: String? = null

    lateinit var presenter: RaceOverviewPresenter
}
