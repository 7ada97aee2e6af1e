/*
 * A callback interface that delivers a single String message through onMessage.
 */
package bottombar.domain

interface StringListener {
    fun onMessage(message: String)
}
