/*
 * Holds an undecoded image source with an optional cache key and data source, and compares two
 * results by value across all three fields.
 */
package app.image

import coil.decode.DataSource
import coil.decode.ImageSource

internal class SourceResult(
    val source: ImageSource,
    val cacheKey: String?,
    val dataSource: DataSource,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            cacheKey == other.cacheKey &&
            dataSource == other.dataSource
    }

    /**
     * A null cache key adds 0 to the hash, matching equals, where two null keys count as equal.
     */
    override fun hashCode() = 31 * (31 * source.hashCode() + (cacheKey?.hashCode() ?: 0)) + dataSource.hashCode()
}
