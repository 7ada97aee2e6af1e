package app.views

import android.view.View

/** Shows the view when [show]; else hides it, leaving no space when [gone], keeping its space otherwise. */
fun View.showIf(show: Boolean, gone: Boolean) {
    visibility = if (show) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}
