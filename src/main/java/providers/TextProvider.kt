package providers

import androidx.annotation.StringRes

/** The app's texts by resource id, for converters that run away from a view. */
fun interface TextProvider {
    fun getString(@StringRes id: Int): String
}
