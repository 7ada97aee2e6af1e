package errors

import androidx.lifecycle.MutableLiveData

/** Tells a screen that a call failed, through its error event. */
object ErrorLogger {
    fun show(event: MutableLiveData<Unit>) {
        event.value = Unit
    }
}
