/*
 * Exposes the URL string for an item's event details.
 */
package velderio.overview.models

interface HasEventDetailsUrl {
    val eventDetailsURL:String
}
