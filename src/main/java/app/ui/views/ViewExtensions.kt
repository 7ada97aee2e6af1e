package app.ui.views

import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import viewutils.ViewVisibility

/** A view of the holder's item, looked up by [id] on first use. */
fun <V : View> RecyclerView.ViewHolder.find(@IdRes id: Int): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { ViewCompat.requireViewById<V>(itemView, id) }

fun View.show() = ViewVisibility.show(this)

fun View.hide() = ViewVisibility.hide(this)

/** Shows or hides the view; with [animate], the change fades. */
fun View.isVisible(visible: Boolean, animate: Boolean) = ViewVisibility.setVisible(this, visible, animate)
