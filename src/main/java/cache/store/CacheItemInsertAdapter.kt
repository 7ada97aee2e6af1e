package cache.store

import com.urbanairship.cache.CacheDatabase_Impl

public class CacheItemInsertAdapter(
    val store: CacheStore,
    database: CacheDatabase_Impl,
) : s4.e<CacheEntity>(database) {

    override fun d(
        statement: w4.d_2,
        entity: CacheEntity,
    ) {
        // Indices 1–5 follow the column order in b(): key, appVersion, sdkVersion, expireOn, data.
        statement.A0(1)
        statement.A0(2)
        statement.A0(3)
        statement.o0(4, 0L)
        statement.A0(5)
    }

    /**
     * OR ABORT makes a constraint violation fail this statement.
     */
    override fun b(): String =
        "INSERT OR ABORT INTO `cacheItems` (`key`,`appVersion`,`sdkVersion`,`expireOn`,`data`) VALUES (?,?,?,?,?)"
}
