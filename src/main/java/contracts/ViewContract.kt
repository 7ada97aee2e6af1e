package contracts

/** Marks an interface as a screen's view contract (LoadingView); nothing reads it. */
annotation class ViewContract
