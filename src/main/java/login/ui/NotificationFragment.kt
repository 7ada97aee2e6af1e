package login.ui

import androidx.fragment.app.Fragment

/** The notification settings screen, whose opt-out asks first (DispatchClickListener kind 1). */
class NotificationFragment : Fragment()
