/*
 * Behaves according to kind. Kind 0 refreshes the presenter held in first with the map held in
 * second. Any other kind loads the video URL of the HowToRefer in second into the ExoPlayer in
 * first and attaches that player to the PlayerView argument.
 */
package app.velderio.pelladex

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.selection.SelectionItem
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import com.evdavio.raf.v2.data.model.RafLaunch
import androidx.media3.common.MediaItem

internal class MultiActionPlayerHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (first as PellaDexPresenter).refresh(second as Map<Int?, SelectionItem>)
            Unit
        }
        else -> {
            val view = p1 as PlayerView
            val player = first as ExoPlayer
            val item = MediaItem.fromUri((second as RafLaunch.HowToRefer).videoUrl)
            // The item is set and prepared before the player is attached, so the view receives a
            // player that has already started loading.
            player.setMediaItem(item)
            player.prepare()
            view.player = player
            Unit
        }
    }
}
