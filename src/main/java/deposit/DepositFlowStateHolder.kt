package deposit

import state.FeatureFlags
import state.LiveDataHolder

/** The deposit flow's state, as providers2/AccountServiceFactory id 3 builds it. No built code reads it yet. */
class DepositFlowStateHolder(
    private val featureFlags: FeatureFlags,
    private val liveDataHolder: LiveDataHolder,
)
