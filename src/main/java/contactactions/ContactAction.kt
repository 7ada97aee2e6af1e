package contactactions

/** What a click on a contact-us channel asks the screen to do. */
sealed interface ContactAction

object RequestCallbackAction : ContactAction

object ContactFormAction : ContactAction

object LiveChatAction : ContactAction

object HelpCentreAction : ContactAction

/** The channel has no usable address: nothing to open. */
object NoContactAction : ContactAction

data class EmailAction(val email: String, val subject: String, val body: String) : ContactAction

data class SendTextAction(val number: String, val kind: Int) : ContactAction

data class TwitterAction(val handle: String) : ContactAction

data class OpenUrlAction(val url: String) : ContactAction
