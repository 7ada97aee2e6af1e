package sharinglinks

/**
 * The referral screen's ShareLink action, handed to [app.sharing.ShareLinkHolder] by the injector; no file calls a
 * member of it yet.
 */
interface ShareLinkManager
