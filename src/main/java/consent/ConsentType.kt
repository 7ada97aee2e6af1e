package consent

/** The marketing consents a customer can give; a [notificationevents.TrackingEvent] names the one asked for. */
enum class ConsentType {
    OPTIN_SMS,
}
