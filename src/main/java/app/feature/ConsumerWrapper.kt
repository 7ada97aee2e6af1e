/*
 * Forwards each accepted value to a listener set after construction, throwing NullPointerException
 * if accept runs before listener is assigned.
 */
package app.feature

import androidx.core.util.Consumer

class ConsumerWrapper<T> : Consumer<T> {

    var listener: Consumer<T>? = null

    override fun accept(o: T) {
        val consumer: Consumer<T> = listener ?: throw NullPointerException("Listener is not set.")
        consumer.accept(o)
    }
}
