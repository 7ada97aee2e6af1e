package velderio.overview.models

/**
 * Shared by component items that list events, such as Overview and BraraTro.
 */
interface HasEvents {
    val events:List<Event>
}
