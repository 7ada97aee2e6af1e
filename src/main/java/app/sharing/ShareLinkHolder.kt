/*
 * The @Inject constructor lets the injector build this holder around a ShareLinkManager, which is
 * exposed unchanged.
 */
package app.sharing

import sharinglinks.ShareLinkManager
import javax.inject.Inject

class ShareLinkHolder @Inject constructor(
    val shareLinkManager: ShareLinkManager
)
