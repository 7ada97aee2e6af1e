// Stand-in for the app's support chat, the Intercom messenger, which no registry serves. The real call opens the
// messenger over the current screen; this stand-in can't chat, so it only keeps whether it was asked to show.
package support

object SupportChat {
    /** Whether the messenger was asked to show. */
    @JvmStatic
    var isShown: Boolean = false
        private set

    @JvmStatic
    fun show() {
        isShown = true
    }

    /** Opens the messenger, as [show] does. */
    @JvmStatic
    fun openMessenger() = show()
}
