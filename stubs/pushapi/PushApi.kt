// Stand-in for the Airship push SDK's push listener types, which no registry serves; see com.urbanairship.UAirship.
package pushapi

import com.urbanairship.push.PushMessage

data class NotificationStatus(val areNotificationsAllowed: Boolean)

fun interface NotificationStatusObserver {
    fun onStatusChanged(status: NotificationStatus)
}

fun interface PushReceiver {
    fun onPushReceived(pushMessage: PushMessage)
}

class NotificationInfo(val message: PushMessage, val notificationId: Int)
