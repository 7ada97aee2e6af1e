/*
 * Stream settings with defaults: empty strings, zero offset and duration, not muted, no autoplay,
 * maxDuration -1.
 */
package app.velderio.state2

class StreamConfig(
    val id: Long,
    val label: String? = "",
    val offset: Long = 0L,
    val duration: Long = 0L,
    val description: String? = "",
    val uri: String = "",
    val muted: Boolean = false,
    val autoPlay: Boolean = false,
    val maxDuration: Long = -1L,
)
