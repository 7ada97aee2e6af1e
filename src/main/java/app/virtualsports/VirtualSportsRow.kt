package app.virtualsports

import java.util.Date

/** A race in the virtual sports header's list, under the header's [fragmentId]. */
data class VirtualSportsRow(
    val fragmentId: Long,
    val title: String?,
    val active: Boolean,
    val id: Long,
    val startTime: Date?,
    val category: String?,
    val isLive: Boolean,
)
