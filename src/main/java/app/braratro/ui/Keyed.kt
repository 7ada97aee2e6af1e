/*
 * Requires implementers to expose a key of any non-null type.
 */
package app.braratro.ui

internal interface Keyed {
    val key: Any
}
