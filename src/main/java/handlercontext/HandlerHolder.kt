package handlercontext

import android.os.Handler

/** Holds the [handler] that a delayed task is posted to, so that the task can be taken off it again. */
class HandlerHolder(@JvmField val handler: Handler)
