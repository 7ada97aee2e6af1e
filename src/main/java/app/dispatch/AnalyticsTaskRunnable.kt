/*
 * Runnable whose kind picks one of two jobs: kind 0 moves an observer on a LiveData source, and
 * every other kind stores an analytics event and schedules an upload. The three untyped fields are
 * cast for the chosen kind, so callers must pass matching objects.
 */
package app.dispatch

import androidx.lifecycle.LiveData
import com.urbanairship.UALog
import com.urbanairship.analytics.Analytics
import com.urbanairship.json.JsonException
import eventdata.EventData
import eventstore.EventEntity
import eventstore.EventManager
import java.util.concurrent.TimeUnit

class AnalyticsTaskRunnable(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val liveData: LiveData<*> = (first as LiveDataSource).liveData
                val previous = second as LiveDataSource.SourceObserver?
                if (previous != null) {
                    liveData.removeObserver(previous)
                }
                liveData.observeForever(third as LiveDataSource.SourceObserver)
            }
            else -> {
                val analytics = first as Analytics
                val eventData = second as EventData
                val manager: EventManager = analytics.i
                // An event that cannot become an entity is logged and dropped, so nothing is
                // stored and no upload is scheduled.
                val entity = try {
                    EventEntity.create(eventData)
                } catch (e: JsonException) {
                    UALog.e(e, "Analytics - Invalid event: %s", eventData)
                    return
                }
                // Insert and trim share the manager lock, so no other holder of that lock sees the
                // store between them.
                synchronized(manager.lock) {
                    manager.store.insert(entity)
                    val maxSize = manager.preferences.getInt("com.urbanairship.analytics.MAX_TOTAL_DB_SIZE", 5242880)
                    manager.store.trimToSize(maxSize)
                }
                val preferences = manager.preferences
                // The delay is the time left until LAST_SEND plus MIN_BATCH_INTERVAL, with a floor
                // of 10000 ms. With last send 1,000,000, interval 60000 and now 1,030,000, the
                // delay is 30000 ms. Once the interval has passed, it is 10000 ms.
                manager.scheduleUpload(
                    Math.max(
                        Math.max(
                            preferences.getLong("com.urbanairship.analytics.LAST_SEND", 0L)
                                + preferences.getInt("com.urbanairship.analytics.MIN_BATCH_INTERVAL", 60000) - System.currentTimeMillis(),
                            0L
                        ),
                        10000L
                    ),
                    TimeUnit.MILLISECONDS
                )
            }
        }
    }
}
