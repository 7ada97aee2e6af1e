package app.di.providers2

/**
 * The Dagger module of the streaming, widget and feature components. It holds no state: the
 * factories only check that they were handed this module. kind tells apart the modules that were
 * merged into this one class.
 */
class LiveStreamModule(@JvmField val kind: Int)
