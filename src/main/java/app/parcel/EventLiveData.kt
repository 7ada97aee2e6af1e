package app.parcel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Live data for one-off events (close the screen, show a dialog): each value set is handed to the
 * observers once, and an observer that subscribes later does not get it again.
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val version = AtomicInteger(0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An event that no observer has had yet still goes to the next one that subscribes.
        var seen = if (pending.get()) version.get() - 1 else version.get()
        super.observe(owner) { value ->
            val current = version.get()
            if (current != seen) {
                seen = current
                pending.set(false)
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        version.incrementAndGet()
        super.setValue(value)
    }

    fun sendEvent(value: T) {
        setValue(value)
    }
}

fun EventLiveData<Unit>.sendEvent() = sendEvent(Unit)

fun EventLiveData<Unit>.call() = sendEvent(Unit)
