/*
 * Checks that SelectorLambda of kind 5, given a home event it has no processor for, returns an
 * Observable that emits nothing and fails with an IllegalArgumentException naming that event.
 */
package app.competitions.ui

import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import io.reactivex.Observable
import org.junit.Test

class SelectorLambdaTest {

    @Test
    fun aHomeActionNoProcessorTakesEndsTheStreamWithAnError() {
        val result = SelectorLambda(5)(HomeEvents.Close) as Observable<*>
        result.test().assertNoValues().assertError { it is IllegalArgumentException && it.message == "Unknown Action type: ${HomeEvents.Close}" }
    }
}
