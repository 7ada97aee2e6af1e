/*
 * Pairs an id with its enabled flag. Both are required at construction.
 */
package app.velderio.state2

class Toggle(
    val id: Long,
    val enabled: Boolean,
)
