// Stand-in for the Airship push SDK's push message (com.urbanairship), which no registry serves; see UAirship.
package com.urbanairship.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PushMessage(private val alert: String?) : Parcelable {
    /** The alert text. */
    fun c(): String? = alert
}
