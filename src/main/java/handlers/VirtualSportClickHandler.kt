package handlers

import app.virtualsports.VirtualSportsRow
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.bus.Bus

/** Posts a tapped virtual race on the app's [bus], for the screen that shows that race to open it. */
class VirtualSportClickHandler(private val bus: Bus, val imageLoader: ImageLoader) {
    fun onSportClicked(row: VirtualSportsRow) = bus.post(row)
}
