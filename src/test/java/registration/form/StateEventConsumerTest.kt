/*
 * Feeds emitted strings through StateEventConsumer into a handler that writes a Compose state,
 * which ends on the last value.
 */
package registration.form

import androidx.compose.runtime.mutableStateOf
import app.ui.callbacks2.ActionHandler2
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class StateEventConsumerTest {

    @Test
    fun eachEmittedValueGoesToTheHandlerOfItsId() {
        val query = mutableStateOf("")
        Observable.just("ars", "arsenal").doOnNext(StateEventConsumer(ActionHandler2(query, 10), 0)).subscribe()
        assertEquals("arsenal", query.value)
    }
}
