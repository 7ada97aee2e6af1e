/*
 * Fills a virtual-sports header from a schedule in two passes, and does nothing while no header is
 * attached. The first pass rebuilds the row list and scrolls to the active row, copying that row's
 * title to the player service. The second pass gives the player the stream url with a fixed
 * playback state and starts the countdown. A missing or blank url instead shows an error panel and
 * sets the error playback state.
 */
package app.streaming

import android.view.View
import schedules.SportsSchedule
import app.virtualsports.VirtualSportsRow
import com.evdavio.feature.velderio.ui.views.fragments.streaming.VirtualSportsHeaderFragment
import fentadex.message.MessagePanelContent
import fentadex.message.MessagePanelType
import playerstate.PlaybackState

class VirtualSportsScheduleBinder(val sportsSchedule: SportsSchedule) {
    var virtualSportsHeader: VirtualSportsHeaderFragment? = null


    fun bindSchedule() {
        virtualSportsHeader?.let {
            val sportsList = sportsSchedule.elements
            if(it.recyclerView.adapter== null) {
                it.initializeSportsList()
            }
            it.items?.clear()
            sportsList.forEachIndexed { i, element ->
                it.items?.add(element.run{VirtualSportsRow(it.fragmentId, title, active,
                        id, startTime,
                        category, isLive)})

                // If several elements are active, the last one sets both the scroll position and
                // the title. If none is active, the previous firstVisiblePosition is kept.
                if(element.active) {
                    it.firstVisiblePosition = i
                    val player = it.player
                    val title = element.title
                    val compDesc = it.getString(R.string.res_velderio_real_sports)
                    player.service?.title = title ?: ""
                    player.service?.compDesc = compDesc
                }
            }

            it.layoutManager?.scrollToPositionWithOffset(it.firstVisiblePosition, it.scrollOffset)
        }

        virtualSportsHeader?.let {
            val url = sportsSchedule.streamDetails?.url
            if (url.isNullOrBlank()) {
                it.messagePanel.setMessage(MessagePanelContent(MessagePanelType.MessagePanelLevel.ERROR, R.string.res_velderio_error_virtual_race_stream))
                it.messagePanel.visibility = View.VISIBLE
                it.player.setPlaybackState(PlaybackState.ERROR)
            } else {
                it.messagePanel.visibility = View.GONE

                val player = it.player
                player.service?.playerComponents?.videoPlayer?.url = url
                it.player.setPlaybackState(PlaybackState.FIXED)

                it.sportsSchedule?.let { schedule ->
                    val timerRunnable = it.CountdownRunnable(schedule.sportId, schedule.scheduleDate)
                    // A delay of 0 runs the countdown on a later turn of the handler rather than
                    // inline.
                    VirtualSportsHeaderFragment.handler.postDelayed(timerRunnable, 0)
                }
            }
        }
    }


}
