package resourceextensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The colour of resource [id], for the context's theme. */
fun Context.getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The drawable of resource [id], for the context's theme. */
fun Context.getDrawableRes(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
