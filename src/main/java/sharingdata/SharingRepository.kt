package sharingdata

/**
 * Handed to [app.sharing.SharingRepositoryHolder] by the injector; no file calls a member of it yet.
 */
interface SharingRepository
