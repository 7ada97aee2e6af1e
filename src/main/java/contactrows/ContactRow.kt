package contactrows

import rows.BaseRow

/** A contact-us row: the contact it shows and the channel (type and its address fields) a click reaches it by. */
data class ContactRow(val contact: Contact) : BaseRow {

    data class Contact(val channel: Channel)

    /** [type] names the channel (EMAIL, TEXT, TWITTER, URL, ...); the other fields are those that type reads. */
    data class Channel(
        val type: String,
        val email: String,
        val subject: String,
        val body: String,
        val number: String,
        val value: String,
        val fallbackValue: String,
    )
}
