/*
 * Observer that logs each notification status change using the status's toString text.
 */
package app.push

import logging.AppLogger
import pushapi.NotificationStatus
import pushapi.NotificationStatusObserver

class NotificationStatusListener : NotificationStatusObserver {
    override fun onStatusChanged(status: NotificationStatus) {
        AppLogger.info("Notification status: " + status.toString())
    }
}
