package errors

/** Thrown where the app has no implementation for what it was asked, e.g. a row type without a renderer. */
class NotImplementedException : RuntimeException()
