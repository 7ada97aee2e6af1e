package notificationevents

import consent.ConsentType

/** Posted on the notification screen's bus when the customer opts in to [consentType] (ActionClickListener kind 1). */
data class TrackingEvent(val consentType: ConsentType)
