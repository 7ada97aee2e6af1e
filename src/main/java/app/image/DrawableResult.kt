/*
 * Holds a decoded drawable together with whether it was sampled and where it came from, and
 * compares two results by value across all three fields.
 */
package app.image

import android.graphics.drawable.Drawable
import coil.decode.DataSource

internal class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            isSampled == other.isSampled &&
            dataSource == other.dataSource
    }

    /**
     * Folds the three field hashes with multiplier 31, so any two results that are equal hash the
     * same.
     */
    override fun hashCode() = 31 * (31 * drawable.hashCode() + isSampled.hashCode()) + dataSource.hashCode()
}
