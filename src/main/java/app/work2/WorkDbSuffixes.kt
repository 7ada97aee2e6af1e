package app.work2

import androidx.work.Logger

object WorkDbSuffixes {

    /** Suffixes of the extra files that belong to the WorkManager database. */
    @JvmField
    val suffixes: Array<String>

    init {
        Logger.tagWithPrefix("WrkDbPathHelper")
        // SQLite journal, shared-memory and write-ahead-log files must move with the database
        // file.
        suffixes = arrayOf("-journal", "-shm", "-wal")
    }
}
