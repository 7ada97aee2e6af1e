package listing

import catalog.CatalogItem
import events.ItemEvent

/** A listing's content; its [callbacks] receive the actions done on its items. */
class ListingContent(val callbacks: Callbacks) {
    /** Receives an action ([event]) done on one [item] of the listing. */
    fun interface Callbacks {
        fun onAction(item: CatalogItem, event: ItemEvent)
    }
}
