/*
 * Turns each received push into a broadcast limited to this app's package, and offers a static
 * helper for logging notification events.
 */
package app.push

import android.content.Intent
import com.evdavio.bettingapp.BvApplicationBase
import com.urbanairship.push.PushMessage
import logging.AppLogger
import pushapi.NotificationInfo
import pushapi.PushReceiver

class PushBroadcaster(
    val context: BvApplicationBase
) : PushReceiver {

    override fun onPushReceived(pushMessage: PushMessage) {
        // Create intent
        val intent = Intent("com.urbanairship.push.RECEIVED")
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.packageName)

        // Add the push message to the intent
        intent.putExtra("push_message", pushMessage)

        // Broadcast every received push through the application context
        context.sendBroadcast(intent)
    }

    companion object {
        @JvmStatic
        fun logNotification(notification: NotificationInfo, operation: String) {
            // The operation text is joined into the format string. For example, "opened" gives
            // "Notification opened. Alert: ...".
            AppLogger.info("Notification ".plus(operation).plus(". Alert: %s. Notification ID: %d"),
                notification.message.c(),
                notification.notificationId
            )
        }
    }
}
