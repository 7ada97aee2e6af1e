package app.semantics

/** The semantics block some screens apply to a node; it sets no property of its own. */
object SemanticsSetup {
    fun configure(receiver: SemanticsReceiver) {
    }
}
