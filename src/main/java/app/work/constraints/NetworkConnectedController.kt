/*
 * Applies only to work requiring NetworkType.CONNECTED, and reports that work as constrained while
 * the network is either disconnected or not validated.
 */
package app.work.constraints

import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * Checks if the network is connected or not.
 */
class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    BaseConstraintController<NetworkState>(tracker) {

    override val reason: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requested = workSpec.constraints.requiredNetworkType
        return requested == NetworkType.CONNECTED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return !value.isConnected || !value.isValidated
    }
}
