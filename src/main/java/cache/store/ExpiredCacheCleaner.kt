/*
 * Calls deleteExpired on cache.d with cache.a, cache.b and the current time in milliseconds.
 */
package cache.store

import com.urbanairship.UALog
import com.urbanairship.cache.AirshipCache

internal class ExpiredCacheCleaner internal constructor(
    private val cache: AirshipCache,
) {

    suspend fun clean() {
        try {
            cache.d.deleteExpired(
                cache.a,
                cache.b,
                System.currentTimeMillis(),
            )
        } catch (e: Exception) {
            // The exception is logged rather than rethrown, so clean returns normally.
            UALog.e(e) { "Failed to clear expired cache items" }
        }
    }
}
