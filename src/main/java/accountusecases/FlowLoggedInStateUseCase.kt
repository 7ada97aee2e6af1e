package accountusecases

/** The signed-in state the top bar follows; its callers hold it and call none of its members yet. */
interface FlowLoggedInStateUseCase
