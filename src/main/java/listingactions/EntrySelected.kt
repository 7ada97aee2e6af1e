package listingactions

import listingmodel.ListingSection

/** The action of picking [entry] in a listing. */
data class EntrySelected(val entry: ListingSection.Entry)
