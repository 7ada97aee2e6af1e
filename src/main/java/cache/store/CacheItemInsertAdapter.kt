/*
 * Room insertion adapter for the cacheItems table. Room takes the SQL from createQuery and calls
 * bind for each entity. bind puts null in every column except expireOn, which gets zero.
 */
package cache.store

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.urbanairship.cache.CacheDatabase_Impl

public class CacheItemInsertAdapter(
    val store: CacheStore,
    database: CacheDatabase_Impl,
) : EntityInsertionAdapter<CacheEntity>(database) {

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: CacheEntity,
    ) {
        // Indices 1–5 follow the column order in createQuery(): key, appVersion, sdkVersion, expireOn, data.
        statement.bindNull(1)
        statement.bindNull(2)
        statement.bindNull(3)
        statement.bindLong(4, 0L)
        statement.bindNull(5)
    }

    /**
     * OR ABORT makes a conflicting row fail with a constraint error instead of replacing the
     * existing row.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `cacheItems` (`key`,`appVersion`,`sdkVersion`,`expireOn`,`data`) VALUES (?,?,?,?,?)"
}
