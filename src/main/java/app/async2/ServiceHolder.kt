/*
 * Holds one ServiceStore, created when the holder is constructed.
 */
package app.async2

import services.ServiceStore

class ServiceHolder {
    val store = ServiceStore()
}
