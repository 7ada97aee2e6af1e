/*
 * The @Inject constructor lets the injector build this holder around a CopyLinkManager, which is
 * exposed unchanged.
 */
package app.sharing

import sharinglinks.CopyLinkManager
import javax.inject.Inject

class CopyLinkHolder @Inject constructor(
    val copyLinkManager: CopyLinkManager
)
