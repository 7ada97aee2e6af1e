package login.ui

import androidx.fragment.app.Fragment
import authpresenters.SettingsEventSource

/** A settings screen whose rows post their events through [eventSource]. */
class SettingsRowBinder : Fragment() {

    /** Set by the screen's injector (AuthFragmentsComponent.injectPresenterFragment). */
    lateinit var eventSource: SettingsEventSource
}
