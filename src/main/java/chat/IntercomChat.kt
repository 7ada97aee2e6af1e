package chat

import support.SupportChat

/** The Intercom support chat: [showMessenger] opens its messenger over the current screen. */
object IntercomChat {
    @JvmStatic
    fun showMessenger() = SupportChat.openMessenger()
}
