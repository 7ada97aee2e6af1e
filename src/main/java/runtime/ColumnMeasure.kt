package runtime

import dispatch.AppDispatchers

/** Holds the app's coroutine [dispatchers] that the in-play widget's presenter takes. */
object ColumnMeasure {
    @JvmField val dispatchers = AppDispatchers()
}
