package listing

import listingactions.EntrySelected

/** A listing's view; its [listeners] receive the actions done on it. */
class ListingView(val listeners: Listeners) {
    /** Receives each action done on the listing, e.g. an entry picked. */
    class Listeners(val onAction: (EntrySelected) -> Unit)
}
