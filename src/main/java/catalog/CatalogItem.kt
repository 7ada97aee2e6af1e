package catalog

/** One entry of a catalog listing, handed to the listing's callbacks when it is acted on. */
interface CatalogItem
