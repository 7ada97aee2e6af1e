package interactors

/** A safer-gambling portal interactor: whether its section can be used now. */
interface PortalInteractor {
    fun isAvailable(): Boolean
}
