// Stand-in for the Airship SDK's Room database of its cache items (com.urbanairship.cache; no registry serves
// Airship): the type only, which the app's copy of its insert adapter (cache.store.CacheItemInsertAdapter) is built on.
package com.urbanairship.cache

import androidx.room.RoomDatabase

abstract class CacheDatabase_Impl : RoomDatabase()
