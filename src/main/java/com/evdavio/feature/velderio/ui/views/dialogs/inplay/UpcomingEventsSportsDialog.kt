package com.evdavio.feature.velderio.ui.views.dialogs.inplay

import androidx.fragment.app.DialogFragment

/** The sports of the upcoming events: a pick goes back to the target fragment as its path ("uriString"). */
class UpcomingEventsSportsDialog : DialogFragment()
