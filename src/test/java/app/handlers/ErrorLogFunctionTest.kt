/*
 * Plants a Timber tree that records priority and throwable, calls ErrorLogFunction with a failure,
 * and checks for one entry at error priority carrying that same throwable.
 */
package app.handlers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

class ErrorLogFunctionTest {
    private val logged = mutableListOf<Pair<Int, Throwable?>>()

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun aFailureIsLoggedAsAnError() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += priority to t }
        })
        val failure = IllegalStateException("offline")

        ErrorLogFunction(1, Timber.Forest, Timber.Forest::class.java, "e", "e(Ljava/lang/Throwable;)V", 0).invoke(failure)

        // The same throwable instance must arrive, logged once at Log.ERROR.
        assertEquals(listOf(android.util.Log.ERROR to failure), logged)
    }
}
