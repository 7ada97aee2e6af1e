package livedata

import androidx.lifecycle.MutableLiveData

/** One-off events held in LiveData. */
object LiveDataEvents {

    /** Tells [event]'s observers that it happened. */
    fun emit(event: MutableLiveData<Unit>) {
        event.value = Unit
    }
}
