package app.work.constraints

import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import state.ConstraintValue
import trackers.ConstraintTracker

/**
 * Checks if the network is connected or not.
 */
class NetworkConnectedController(tracker: ConstraintTracker<ConstraintValue>) :
    ConstraintController<ConstraintValue>(tracker) {

    /**
     * Carried in every Constrained state sent for this controller.
     */
    override val maxConcurrent: Int = 7

    override fun meetsCriteria(workSpec: WorkSpec): Boolean {
        val requested = workSpec.constraints.requiredNetworkType
        return requested == NetworkType.CONNECTED
    }

    /**
     * Returns true when the network is down or not validated, and false only for a network that is
     * both connected and validated.
     */
    override fun isConstraintMet(value: ConstraintValue): Boolean {
        return !value.isConnected || !value.isValidated
    }
}
