/*
 * Pairs a tab index with a sport id. Both are required.
 */
package app.velderio.state2

class TabPosition(
    val index: Int,
    val sportId: Long,
)
