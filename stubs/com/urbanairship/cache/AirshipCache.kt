// Stand-in for the Airship SDK's cache (com.urbanairship.cache; no registry serves Airship): only the members
// that the app's copy of its expired-items cleaner (cache.store.ExpiredCacheCleaner) reads, under the names it
// reads them: the cache items' DAO and the app and SDK versions that the items are kept for.
package com.urbanairship.cache

import cache.store.CacheDao

internal class AirshipCache(
    @JvmField val d: CacheDao,
    @JvmField val a: String,
    @JvmField val b: String,
)
