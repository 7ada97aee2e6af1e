/*
 * Wraps a single URI string in a read-only property.
 */
package app.events

class LinkUri(val uri: String)
