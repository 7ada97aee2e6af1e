package contactactions

/** Posted on the contact-us screen's bus when a channel row is clicked. */
data class ContactActionEvent(val action: ContactAction)
