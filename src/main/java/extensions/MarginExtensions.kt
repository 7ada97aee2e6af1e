package extensions

import android.view.View
import viewextensions.setMargins

/** Sets [view]'s bottom margin, the other margins kept (viewextensions.setMargins under the name its callers use). */
fun updateMargins(view: View, bottomMargin: Int? = null) = view.setMargins(bottom = bottomMargin)
