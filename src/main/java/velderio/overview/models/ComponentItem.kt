package velderio.overview.models

/**
 * One component of a sport page (an Overview or a BraraTro); sealed so a when over it is exhaustive.
 */
sealed interface ComponentItem
