/*
 * Posted on a switch to landscape. Only mediaType may be null.
 */
package app.velderio.state2

class StreamSource(
        val streamingId: String,
        val url: String,
        val provider: String,
        val mediaType: String?,
)
