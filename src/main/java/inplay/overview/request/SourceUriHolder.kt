/*
 * Plain holder for one URI string, compared by identity only.
 */
package inplay.overview.request

class SourceUriHolder(val uri: String)
