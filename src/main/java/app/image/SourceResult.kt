package app.image

import coil.decode.c_2
import coil.decode.r_2

internal class SourceResult(
    val source: r_2,
    val cacheKey: String?,
    val dataSource: c_2,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            cacheKey == other.cacheKey &&
            dataSource == other.dataSource
    }

    /**
     * A null cacheKey hashes as 0, which keeps equal results equal in hash when both keys are
     * null.
     */
    override fun hashCode() = 31 * (31 * source.hashCode() + (cacheKey?.hashCode() ?: 0)) + dataSource.hashCode()
}
