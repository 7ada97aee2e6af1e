/*
 * Holds one mutable boolean flag, false until a caller sets it.
 */
package app.velderio.state

internal class ActiveFlag {
    var active: Boolean = false
}
