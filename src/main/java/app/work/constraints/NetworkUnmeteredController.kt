package app.work.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * Checks if the network is unmetered or not.
 */
class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    BaseConstraintController<NetworkState>(tracker) {

    override val reason: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requested = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on SDK 30 and above; on older releases only UNMETERED
        // requests match.
        return (requested == NetworkType.UNMETERED) ||
                ((Build.VERSION.SDK_INT >= 30) && (requested == NetworkType.TEMPORARILY_UNMETERED))
    }

    override fun isConstrained(value: NetworkState): Boolean {
        // True when the network is disconnected or metered; false only for a connected, unmetered
        // network.
        return !value.isConnected || value.isMetered
    }
}
