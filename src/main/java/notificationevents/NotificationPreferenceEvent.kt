package notificationevents

/** The customer's choice of notification channels: email, SMS and push, each opted in or out. */
data class NotificationPreferenceEvent(val emailOptIn: Boolean, val smsOptIn: Boolean, val pushOptIn: Boolean)
