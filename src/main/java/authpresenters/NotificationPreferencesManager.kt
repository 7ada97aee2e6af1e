package authpresenters

import com.evdavio.core.bus.Bus

/**
 * The notification screen's presenter (NotificationFragment.presenter), which AuthFragmentsComponent builds with the
 * app's [bus] first. The screen's opt-in clicks post their events on [bus].
 */
class NotificationPreferencesManager(val bus: Bus) {

    /** The channels the customer is opted in to. */
    var emailOptIn = false
    var smsOptIn = false
    var pushOptIn = false
}
