package resourcelookup

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads app resources through a context. */
object ContextResources {
    /** The colour [id] in [context]'s theme. */
    @JvmStatic
    fun load(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
