package listingmodel

/** A section of a listing. */
interface ListingSection {
    /** One entry of a listing section. */
    class Entry
}
