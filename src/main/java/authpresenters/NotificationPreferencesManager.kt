package authpresenters

import com.evdavio.core.bus.Bus
import login.ui.NotificationFragment

/**
 * The notification screen's presenter (NotificationFragment.presenter), which AuthFragmentsComponent builds with the
 * app's [bus] first. The screen's opt-in clicks post their events on [bus].
 */
class NotificationPreferencesManager(val bus: Bus) {

    /** The channels the customer is opted in to. */
    var emailOptIn = false
    var smsOptIn = false
    var pushOptIn = false

    /** The screen this presenter drives. */
    lateinit var fragment: NotificationFragment

    /** Whether the customer is opted in to any channel. */
    fun isOptedIn(): Boolean = emailOptIn || smsOptIn || pushOptIn
}
