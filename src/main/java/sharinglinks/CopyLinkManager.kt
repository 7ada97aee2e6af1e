package sharinglinks

/**
 * The referral screen's CopyLink action, handed to [app.sharing.CopyLinkHolder] by the injector; no file calls a
 * member of it yet.
 */
interface CopyLinkManager
