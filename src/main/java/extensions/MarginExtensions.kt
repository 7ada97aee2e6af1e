package extensions

import android.view.View
import android.view.ViewGroup

/** Sets [view]'s margins; a margin not given keeps its value. A view without margins is left alone. */
fun updateMargins(
    view: View,
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null,
) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        leftMargin ?: params.leftMargin,
        topMargin ?: params.topMargin,
        rightMargin ?: params.rightMargin,
        bottomMargin ?: params.bottomMargin,
    )
    view.layoutParams = params
}
