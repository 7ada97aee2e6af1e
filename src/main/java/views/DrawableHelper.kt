package views

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableHelper {
    /** Colours the view's text with a colour resource, read against the view's own theme. */
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Puts a drawable resource before the view's text (on the start side). */
    fun setStartDrawable(view: TextView, @DrawableRes drawableRes: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }
}
