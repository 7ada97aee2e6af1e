/*
 * Logs the channel ID it receives through its single override.
 */
package app.push

import com.urbanairship.channel.r_2
import logging.AppLogger

class ChannelRegistrationListener : r_2 {
    override fun a(channelId: String) {
        AppLogger.info("Channel registration created. Channel Id:%s.", channelId)
    }
}
