/*
 * Moves the WorkManager database out of the default database directory, together with any files
 * named after it plus a suffix from WorkDbSuffixes. Each file is renamed into the no-backup files
 * directory under the same name.
 */
package app.work2

import androidx.work.impl.Api21Impl
import android.content.Context
import androidx.work.Logger
import java.io.File

object WorkDbMigrator {

    /** Moves the WorkManager database and its extra files into the no-backup directory. */
    @JvmStatic
    fun migrate(context: Context) {
        val oldDbPath = context.getDatabasePath("androidx.work.workdb")
        // Nothing happens when the old database is absent, so a call after a successful move does
        // nothing.
        if (oldDbPath.exists()) {
            Logger.get()
            val oldDbPath2 = context.getDatabasePath("androidx.work.workdb")
            val noBackupDirectory = Api21Impl.getNoBackupFilesDir(context)
            val newDbPath = File(noBackupDirectory, "androidx.work.workdb")
            val suffixes2 = WorkDbSuffixes.suffixes
            val additionalFiles = suffixes2.associate { str ->
                File(oldDbPath2.path + str) to File(newDbPath.path + str)
            }
            // The plus operator keeps insertion order, so the suffixed files are renamed before
            // the main database. For example, databases/androidx.work.workdb-wal maps to the
            // no-backup directory's androidx.work.workdb-wal.
            val mapping = additionalFiles + (oldDbPath2 to newDbPath)
            for ((oldFile, newFile) in mapping) {
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        Logger.get()
                        newFile.toString()
                    }
                    // An existing target file is not deleted first, and a failed rename leaves the
                    // old file where it was without throwing.
                    val canBeMigrated = oldFile.renameTo(newFile)
                    if (canBeMigrated) {
                        oldFile.toString()
                        newFile.toString()
                    } else {
                        oldFile.toString()
                        newFile.toString()
                    }
                    Logger.get()
                }
            }
        }
    }
}
