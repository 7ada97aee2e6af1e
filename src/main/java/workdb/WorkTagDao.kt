/*
 * Reads and writes work tag data through a Room work database. insert runs an inserter inside a
 * transaction, and getTagsForWorkSpecId reads the distinct tags for one work spec id. b takes an
 * item from primary and stores value in it under the key held in secondary. Each method casts the
 * two fields to the type it needs, so an instance only supports the methods that match how it was
 * filled.
 */
package workdb

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.gms.internal.measurement.q_2
import dbutil.CursorQueryUtil
import workspec.WorkSpecInserter
import workspec.WorkSpecRecord
import workspec.WorkTagPort

// primary 为数据库或构建器，secondary 为插入器或键名，视所调用的接口而定
class WorkTagDao(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) :
    WorkTagPort, K_2 {

    /**
     * Both fields stay null, so every method fails at its first cast until they are assigned.
     */
    constructor() : this(null, null)

    override fun insertTags(id: String, tags: LinkedHashSet<String>) {
        // Defers to WorkTagPort's default insertTags implementation.
        super<WorkTagPort>.insertTags(id, tags)
    }

    override fun insert(workTag: WorkSpecRecord) {
        val database: RoomDatabase = primary as WorkDatabase_Impl
        // endTransaction in the finally block commits only if setTransactionSuccessful ran, so an
        // exception from the inserter rolls the insert back.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as WorkSpecInserter).insert(workTag)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun b(value: q_2): i2_2 {
        // Calls d() on primary, stores value under the key in secondary, and returns that same
        // item.
        val item = (primary as i2_2).d()
        item.e(secondary as String, value)
        return item
    }

    override fun getTagsForWorkSpecId(workSpecId: String?): ArrayList<String?> {
        val query =
            RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)

        // A null id binds SQL NULL; since "= NULL" never matches, the query then returns an empty
        // list.
        if (workSpecId == null)
            query.bindNull(1)
        else
            query.bindString(1, workSpecId)
        val database: RoomDatabase = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val tag = CursorQueryUtil.query(database, query, false)
        try {
            // Presized to the row count; NULL tag columns become null entries rather than being
            // skipped.
            val result = ArrayList<String?>(tag.count)
            while (tag.moveToNext()) {
                val element: String?
                if (!tag.isNull(0)) {
                    element = tag.getString(0)
                } else {
                    element = null
                }
                result.add(element)
            }
            return result
        } finally {
            // The cursor is closed and the query released back to Room's pool even when reading
            // throws.
            tag.close()
            query.release()
        }
    }
}
