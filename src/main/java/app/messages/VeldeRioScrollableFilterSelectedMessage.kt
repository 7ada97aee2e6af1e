/*
 * Data for a selected scrollable filter: view id, position and uri.
 */
package app.messages

data class VeldeRioScrollableFilterSelectedMessage(val viewId: Long, val position: Int, val uri: String) {
    /**
     * Takes the same fields with the position first.
     */
    constructor(position: Int, viewId: Long, uri: String) : this(viewId, position, uri)
}
