package app.semantics

/** What a semantics block configures. */
interface SemanticsReceiver
