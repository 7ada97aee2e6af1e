/*
 * Schedules and cancels exact wake-up alarms that send an "ACTION_DELAY_MET" intent, tagged with a
 * work id and generation, to SystemAlarmService. The PendingIntent request code is the system id
 * stored in the database's SystemIdInfo table. scheduleAlarm reuses the stored id for that id and
 * generation, or allocates and stores a new one. cancelAlarm only finds the alarm when it is given
 * that same request code and an equivalent intent.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.IdGenerator
import utils.NextIdCallable

object AlarmScheduler {

    const val ALARM_FLAG: Int = 0

    init {
        Logger.tagWithPrefix("Alarms")
    }

    fun cancelAlarm(
        context: Context,
        generationalId: WorkGenerationalId,
        requestCode: Int
    ) {
        // The cast is nullable, so when the alarm service is unavailable nothing is cancelled and
        // no error is raised.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val intent: Intent = Intent(context, SystemAlarmService::class.java)
            .apply {
                action = "ACTION_DELAY_MET"
                CommandHandler.writeGenerationalId(this, generationalId)
            }
        // FLAG_NO_CREATE makes getService return null instead of creating an intent, so the cancel
        // is skipped when nothing was ever scheduled under this request code. FLAG_IMMUTABLE
        // satisfies the mutability flag that recent Android versions require.
        val pendingIntent = PendingIntent.getService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (pendingIntent != null && alarmManager != null) {
            Logger.get()
            generationalId.toString()
            alarmManager.cancel(pendingIntent)
        }
    }

    fun scheduleAlarm(
        context: Context,
        database: WorkDatabase,
        generationalId: WorkGenerationalId,
        triggerAtMillis: Long,
    ) {
        val systemIdInfoDao = database.systemIdInfoDao()
        val systemIdInfo = systemIdInfoDao.getSystemIdInfo(generationalId)
        // An existing row means this id and generation already has a system id, so that id is
        // reused as the request code, and any alarm already registered under it is cancelled
        // before the new one is set.
        if (systemIdInfo != null) {
            val systemId = systemIdInfo.systemId
            cancelAlarm(context, generationalId, systemId)
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val intent = Intent(context, SystemAlarmService::class.java).apply {
                action = "ACTION_DELAY_MET"
                CommandHandler.writeGenerationalId(this, generationalId)
            }
            // FLAG_UPDATE_CURRENT keeps a matching PendingIntent but replaces its extras, so the
            // alarm carries the generational id just written.
            val pendingIntent = PendingIntent.getService(
                context,
                systemId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (alarmManager != null) {
                // RTC_WAKEUP treats triggerAtMillis as wall-clock milliseconds since the epoch and
                // wakes the device when the alarm fires.
                ExactAlarmHelper.setExact(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } else {
            // There is no systemInfo row for this {workSpecID, generation}
            val idGenerator = IdGenerator(database)
            // The id is allocated inside a database transaction. The result is cast to Number and
            // narrowed to Int, so a non-numeric result throws here before any row is written.
            val nextSystemId = (database.runInTransaction(NextIdCallable(idGenerator)) as Number).toInt()
            // Storing the row makes the next call for the same id and generation take the first
            // branch and reuse nextSystemId.
            systemIdInfoDao.insertSystemIdInfo(
                SystemIdInfo(generationalId.workSpecId, generationalId.generation, nextSystemId))
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val intent = Intent(context, SystemAlarmService::class.java).apply {
                action = "ACTION_DELAY_MET"
                CommandHandler.writeGenerationalId(this, generationalId)
            }
            val pendingIntent = PendingIntent.getService(
                context,
                nextSystemId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (alarmManager != null) {
                ExactAlarmHelper.setExact(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        }
    }

    /**
     * Both scheduling branches go through this single call site to AlarmManager.setExact.
     */
    object ExactAlarmHelper {
        fun setExact(manager: AlarmManager, type: Int, triggerAtMillis: Long, operation: PendingIntent) {
            manager.setExact(type, triggerAtMillis, operation)
        }
    }
}
