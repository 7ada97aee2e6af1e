package app.parcel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data for one-off events (close the screen, show a dialog): each value set is handed to the
 * observers once, and an observer that subscribes later does not get it again.
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun sendEvent(value: T) {
        setValue(value)
    }
}

fun EventLiveData<Unit>.sendEvent() = sendEvent(Unit)

fun EventLiveData<Unit>.call() = sendEvent(Unit)
