/*
 * Checks AlarmScheduler against a WorkManager database and Robolectric's shadow alarm manager. A
 * second schedule for the same work id keeps the system id stored by the first and leaves a single
 * alarm at the new time, and cancelAlarm removes that alarm. The alarm's pending intent carries
 * the delay-met action and the work spec id.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {

    @Test
    fun aSecondScheduleReusesTheStoredIdAndCancelRemovesTheAlarm() {
        val context = RuntimeEnvironment.getApplication() as Context
        val db = WorkDatabase.create(context, Executors.newSingleThreadExecutor(), SystemClock(), true)
        // Inserts the work spec that the alarm is scheduled for.
        db.workSpecDao().insertWorkSpec(WorkSpec("w1", "app.Worker"))
        val id = WorkGenerationalId("w1", 0)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        AlarmScheduler.scheduleAlarm(context, db, id, 1_000L)
        // The system id stored on the first schedule, read back from the database.
        val systemId = db.systemIdInfoDao().getSystemIdInfo(id)!!.systemId
        AlarmScheduler.scheduleAlarm(context, db, id, 2_000L)

        assertEquals(systemId, db.systemIdInfoDao().getSystemIdInfo(id)!!.systemId)
        // The second schedule replaced the alarm instead of adding one, so one alarm remains and
        // it fires at 2,000 ms.
        assertEquals(1, alarms.scheduledAlarms.size)
        val alarm = alarms.peekNextScheduledAlarm()!!
        // RTC_WAKEUP means the trigger is a wall-clock time.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(2_000L, alarm.triggerAtMs)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("ACTION_DELAY_MET" to "w1", intent.action to intent.getStringExtra("KEY_WORKSPEC_ID"))

        // The cancel uses the system id read after the first schedule.
        AlarmScheduler.cancelAlarm(context, id, systemId)
        assertEquals(0, alarms.scheduledAlarms.size)
        db.close()
    }
}
