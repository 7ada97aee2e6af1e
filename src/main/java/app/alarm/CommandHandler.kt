package app.alarm

import android.content.Intent
import androidx.work.impl.model.WorkGenerationalId

/** Puts a work's id and generation on an alarm intent, under the keys WorkManager's SystemAlarmService reads. */
object CommandHandler {

    fun writeGenerationalId(intent: Intent, id: WorkGenerationalId): Intent =
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId).putExtra("KEY_WORKSPEC_GENERATION", id.generation)
}
