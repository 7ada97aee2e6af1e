/*
 * Thin wrappers over ContextCompat; through @JvmStatic, Java callers use them as static methods.
 */
package app.ui.color

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Resolves colours, drawables and system services from a context, through AndroidX's ContextCompat. */
object ColorResolver {
    /**
     * resolve and getColor do the same lookup, and both return an ARGB colour int.
     */
    @JvmStatic
    @ColorInt
    fun resolve(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * The result may be null, as its nullable type allows.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * May be null, for example when the service is not available on this device.
     */
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)
}
