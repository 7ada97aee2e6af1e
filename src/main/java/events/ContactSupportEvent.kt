package events

/** Posted on the bus to ask for the contact-support screen, where the support chat doesn't open directly. */
object ContactSupportEvent
