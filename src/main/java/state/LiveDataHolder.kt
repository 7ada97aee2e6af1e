package state

/** The deposit flow's live values, which [deposit.DepositFlowStateHolder] takes; it holds none yet. */
class LiveDataHolder
