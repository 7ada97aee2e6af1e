package sharingdata

/**
 * Handed to [app.sharing.QrCodeHolder] by the injector; no file calls a member of it yet.
 */
interface QrCodeRepository
