/*
 * Holds one visible flag. As a plain class, it compares by identity.
 */
package app.velderio.state2

class Visibility(val visible: Boolean)
