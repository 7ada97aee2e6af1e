/*
 * Pairs a Long id with a URI string. The string is not checked here.
 */
package app.velderio.state2

class MediaUri(
        val id: Long,
        val uri: String,
)
