/*
 * Runs progress-record writes against a Room WorkDatabase_Impl, each inside its own transaction.
 * The database constructor creates one insert adapter and two prepared delete statements, and
 * later calls reuse them. insert goes through the ProgressInsertAdapter in privateWorkSpecDao,
 * deleteByTag through the DeleteProgressStatement in privateWorkNameDao, and deleteAll through the
 * DeleteAllProgressStatement in privateWorkTagDao.
 */
package app.data

import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import workstore.DeleteAllProgressStatement
import workstore.DeleteProgressStatement
import workstore.ProgressInsertAdapter
import workstore.ProgressRecord
import workstore.SessionPersistence

class WorkStoreDao : SessionPersistence {
    /**
     * Declared as Any; each method casts these fields back to the types that the database
     * constructor assigns.
     */
    val internalDatabase: Any
    val privateWorkSpecDao: Any
    val privateWorkNameDao: Any
    val privateWorkTagDao: Any

    constructor(workDatabase: WorkDatabase_Impl) {
        internalDatabase = workDatabase
        privateWorkSpecDao = ProgressInsertAdapter(workDatabase)
        privateWorkNameDao = DeleteProgressStatement(workDatabase)
        privateWorkTagDao = DeleteAllProgressStatement(workDatabase)
    }

    override fun deleteByTag(tag: String?) {
        val db: RoomDatabase = internalDatabase as WorkDatabase_Impl
        // Throws when called inside a suspending transaction, because this method does blocking
        // work.
        db.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = privateWorkNameDao as DeleteProgressStatement
        val acquire: SupportSQLiteStatement = statement.acquire()
        // SQLite parameter indexes start at 1, and a null tag binds SQL NULL.
        if (tag == null) acquire.bindNull(1)
        else acquire.bindString(1, tag)
        db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            // If this step is skipped, endTransaction in finally rolls back, so a failed
            // executeUpdateDelete leaves no change.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // Release happens in finally, after the transaction ends, so the shared statement is
            // returned for reuse even when the delete throws.
            statement.release(acquire)
        }
    }

    override fun insert(parameter: ProgressRecord) {
        val database: RoomDatabase = internalDatabase as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (privateWorkSpecDao as ProgressInsertAdapter).insert(parameter)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteAll() {
        val database: RoomDatabase = internalDatabase as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = privateWorkTagDao as DeleteAllProgressStatement
        val acquire: SupportSQLiteStatement = statement.acquire()
        database.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.release(acquire)
        }
    }

    /**
     * Fills every field with an empty collection. The DAO methods cast these fields to database
     * types, so they throw ClassCastException on an instance built this way.
     */
    constructor() {
        internalDatabase = ArrayMap<Any, Any>()
        privateWorkNameDao = SparseArray<Any>()
        privateWorkTagDao = LongSparseArray<Any>()
        privateWorkSpecDao = ArrayMap<Any, Any>()
    }
}
