/*
 * Requires implementers to expose an ErrorLevel through displayType.
 */
package app.error

interface HasDisplayType {
    val displayType: ErrorLevel
}
