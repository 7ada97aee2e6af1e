package reducers

/** Folds an action into the next state; what it returns is the reducer's own result. */
interface StateReducer {
    fun reduce(action: ReducerAction): Any?

    /** An action a [StateReducer] folds. */
    interface ReducerAction
}
