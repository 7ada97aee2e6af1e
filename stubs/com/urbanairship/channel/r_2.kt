// Stand-in for the Airship push SDK's channel listener (com.urbanairship), which no registry serves; see UAirship.
package com.urbanairship.channel

interface r_2 {
    /** The channel was made with [channelId]. */
    fun a(channelId: String)
}
