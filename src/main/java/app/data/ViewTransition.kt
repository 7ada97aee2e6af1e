package app.data

/**
 * A view transition as the merged mapper classes see it: its listeners are told when it is
 * cancelled, paused or resumed, each event by one ListenerNotification.
 */
interface ViewTransition {

    interface Listener {
        fun onCancel(transition: ViewTransition)
        fun onPause(transition: ViewTransition)
        fun onResume(transition: ViewTransition)
    }

    /** Tells [processor] of one event of [consumer]; [priority] is true when it runs in reverse. */
    fun interface ListenerNotification {
        fun dispatch(processor: Listener, consumer: ViewTransition, priority: Boolean)
    }
}
