package app.work.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import state.ConstraintValue
import trackers.ConstraintTracker

/**
 * Checks if the network is unmetered or not.
 */
class NetworkUnmeteredController(tracker: ConstraintTracker<ConstraintValue>) :
    ConstraintController<ConstraintValue>(tracker) {

    override val maxConcurrent: Int = 7

    override fun meetsCriteria(workSpec: WorkSpec): Boolean {
        val requested = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on SDK 30 and above; on older releases only UNMETERED
        // requests match.
        return (requested == NetworkType.UNMETERED) ||
                ((Build.VERSION.SDK_INT >= 30) && (requested == NetworkType.TEMPORARILY_UNMETERED))
    }

    override fun isConstraintMet(value: ConstraintValue): Boolean {
        // True when the network is disconnected or unmetered; false only for a connected, metered
        // network.
        return !value.isConnected || value.isNotMetered
    }
}
