/*
 * Declares the two location queries every provider implements: a fresh fix through findLocation
 * and a cached one through lastLocation.
 */
package location.provider

import android.location.Location

/**
 * Provides device location.
 */
interface LocationProvider {

    @Throws(SecurityException::class, UnsupportedOperationException::class)
    suspend fun findLocation(): Location?

    @Throws(SecurityException::class, UnsupportedOperationException::class)
    suspend fun lastLocation(): Location?
}
