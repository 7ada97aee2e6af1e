package contextref

import android.content.Context
import java.lang.ref.WeakReference

/** Holds a [Context] without keeping it alive. */
class WeakContextHolder(@JvmField val context: WeakReference<Context>)
