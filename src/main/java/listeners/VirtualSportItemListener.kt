package listeners

import app.virtualsports.VirtualSportsRow
import handlers.VirtualSportClickHandler

/** Hands a tapped race of the virtual sports list to [handler]. */
class VirtualSportItemListener(private val handler: VirtualSportClickHandler) {
    fun onItemClick(row: VirtualSportsRow) = handler.onSportClicked(row)
}
