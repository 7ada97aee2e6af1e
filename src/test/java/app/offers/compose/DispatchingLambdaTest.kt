/*
 * Exercises four DispatchingLambda variants, each chosen by the constructor number. 3 logs an Rx
 * error through Timber, and 5 maps a crack-the-code response to a progress state. 6 declares Koin
 * definitions, and 4 maps a saved stake-limit response to CoolOffText. Global RxJavaPlugins and
 * Timber state is reset after each test, because the first test installs an error handler and a
 * log tree.
 */
package app.offers.compose

import adapters.HandlerAdapter
import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikSaveResponse
import ctc.CtcInteractor
import ctc.CtcRepository
import ctcstate.CtcCodesState
import ctcstate.CtcLimitReachedState
import ctcstate.CtcNoCodesState
import io.reactivex.plugins.RxJavaPlugins
import obbevik.CoolOffText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import timber.log.Timber

class DispatchingLambdaTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        Timber.uprootAll()
    }

    @Test
    fun anUndeliverableRxErrorGoesToTheAppLog() {
        val logged = mutableListOf<Throwable?>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += t }
        })
        // As the Application installs it.
        RxJavaPlugins.setErrorHandler(HandlerAdapter(DispatchingLambda(3), 1))
        val error = IllegalStateException("late")

        // With a handler installed, onError passes the error to it instead of rethrowing, so the
        // test body carries on.
        RxJavaPlugins.onError(error)

        // single() proves the error reached the log exactly once, as the Throwable itself.
        assertSame(error, logged.single())
    }

    @Test
    fun theCrackTheCodeProgressPicksCodesNoCodesOrLimitReached() {
        val labels = mapOf(
            "CTC_PROGRESS_ONE_CODE_EARNED" to "1 code", "CTC_PROGRESS_CODES_EARNED" to "codes",
            "CTC_PROGRESS_TIME_LEFT" to "left",
        )
        // Progress is built from current, then 3, 5 and 20. The cases below treat 3 as the limit,
        // and 5 and 20 come back as the hours and minutes to the next day.
        fun state(codes: List<String>, current: Int) = DispatchingLambda(5)(
            CtcResponse(
                CtcResponse.Result(
                    codes.map { CtcResponse.Code(it) }, null,
                    CtcResponse.CasinoProgress(current, 3, 5, 20), labels
                )
            )
        )

        // With one code at progress 0 the result is CtcCodesState, using the standard product type
        // and the one-code label. With two codes the plural label is used instead.
        val one = state(listOf("A1"), 0) as CtcCodesState
        assertEquals("standard" to "1 code", one.productType to one.labels.progressCodesEarned)
        assertEquals("codes", (state(listOf("A1", "B2"), 0) as CtcCodesState).labels.progressCodesEarned)
        // With no codes at 1 of 3 the result is CtcNoCodesState. Its no-new-codes label is absent
        // from the map and comes back empty.
        assertEquals("", (state(emptyList(), 1) as CtcNoCodesState).labels.progressNoNewCodes)
        // With no codes at 3 of 3 the limit is reached, and the result carries 5 hours, 20 minutes
        // and the time-left label.
        val reached = state(emptyList(), 3) as CtcLimitReachedState
        assertEquals(listOf(5, 20, "left"), listOf(reached.hoursToNextDay, reached.minutesToNextDay, reached.labels.progressTimeLeft))
        // A response with no result maps to null rather than throwing.
        assertEquals(null, DispatchingLambda(5)(CtcResponse(null)))
    }

    @Test
    fun theCrackTheCodeModuleBuildsItsInteractorOverTheScopesRepository() {
        val repository = object : CtcRepository {}
        val koin = koinApplication {
            // DispatchingLambda(6) runs with the module DSL as receiver and declares its
            // definitions there. CtcRepository comes from a second module and is resolved when the
            // interactor is requested.
            modules(module { DispatchingLambda(6)(this) }, module { factory<CtcRepository> { repository } })
        }.koin

        // Identity shows that the interactor's source holds the repository from the container, not
        // a new instance.
        assertSame(repository, koin.get<CtcInteractor>().source.repository)
    }

    @Test
    fun aSavedStakeLimitsCoolOffTextIsKeptAndAMissingOneIsEmpty() {
        assertEquals(CoolOffText("Back in 24 hours"), DispatchingLambda(4)(StakeObbeVikSaveResponse(StakeObbeVikSaveResponse.Result("Back in 24 hours"))))
        // A response built without a result still yields CoolOffText, with an empty string.
        assertEquals(CoolOffText(""), DispatchingLambda(4)(StakeObbeVikSaveResponse()))
    }
}
