package login.ui

import android.view.View
import androidx.fragment.app.Fragment
import authpresenters.NotificationPreferencesManager

/** The notification settings screen, whose opt-out asks first (DispatchClickListener kind 1). */
class NotificationFragment : Fragment() {

    /** Set by the screen's injector (AuthFragmentsComponent.injectMainFragment). */
    lateinit var presenter: NotificationPreferencesManager

    /** The opt-out button. */
    lateinit var optOutButton: View
}
