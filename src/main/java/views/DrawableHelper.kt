package views

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object DrawableHelper {
    /** Colours the view's text with a colour resource, read against the view's own theme. */
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}
