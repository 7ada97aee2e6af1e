/*
 * Declares one suspending call that deletes expired cache entries, given versions and a time.
 */
package cache.store

internal interface CacheDao {

    suspend fun deleteExpired(
        appVersion: String,
        sdkVersion: String,
        currentTime: Long,
    )
}
