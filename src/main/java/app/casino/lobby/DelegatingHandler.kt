/*
 * Routes calls from many unrelated callback interfaces to one stored target, cast separately at
 * each entry point. Payment and task results go to an activity, a latch or a launcher. Fragment
 * results update a view model's selection pair, and a two-value combiner builds the problem
 * checklist from portal cards and translations.
 */
package app.casino.lobby

import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import app.jalvedor.events.JalvedorEventCallbacks
import app.jalvedor.mappers.EventFlatMappers
import app.casino.home.HomeActionMappers
import app.obrevo.checklist.ProblemChecklistProcessor
import app.obrevo.model.ChecklistDescription
import app.obrevo.model.ProblemChecklistResult
import app.shared.lambdas.EventSideEffects

import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.views.fragments.CashierGuideFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeActionProcessorHolder
import com.evdavio.feature.obrevo.domain.model.UnknownPortalCardException
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.M0_2
import com.braintreepayments.api.N0_2
import com.braintreepayments.api.s0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.iproov.sdk.super_.byte_
import com.iproov.sdk.super_.case_
import com.iproov.sdk.utils.char_

import java.util.concurrent.CountDownLatch

import kotlin.Pair

/**
 * Bundles several small callbacks in one class; [kind] picks the variant that
 * members with more than one variant run.
 */
class DelegatingHandler(val target: Any?, val kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.ObservableTransformer<Any, Any>, S2.j_2.a_2, androidx.fragment.app.F_2, OnCompleteListener<Any?>, io.reactivex.functions.BiFunction<Any?, Any?, Any?>, N0_2, char_.new_, O1.b_2.c_2, Po.b_2 {
    /**
     * A non-null result goes to b0; otherwise a new listener is registered before e0 receives the
     * error, and that order is kept on failure.
     */
    override fun a(result: M0_2?, error: Exception?) {
        val activity = target as DropInActivity
        if (result != null) {
            activity.b0(result)
        } else {
            val listener = s0_2(activity)
            activity.c.a.b(listener)
            activity.e0(error)
        }
    }

    /**
     * Kinds 0, 3 and 12 need a LobbyMappers target, kind 1 needs a plain function, kind 8 goes
     * through PushGatewayTimeoutService, and every other kind needs an EventSideEffects target.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        0 -> (target as LobbyMappers).invoke(p0)
        1 -> (target as (Any?) -> Any?).invoke(p0)
        3 -> (target as LobbyMappers).invoke(p0)
        8 -> PushGatewayTimeoutService.applyMapper(target as LobbyMappers, p0)
        12 -> (target as LobbyMappers).invoke(p0)
        else -> (target as EventSideEffects).invoke(p0)
    }

    override fun call(p0: Any?) {
        case_.b0(target as case_, p0 as byte_)
    }

    /**
     * Releases one count on the latch, so a thread waiting on it can continue once the task
     * completes; the return value is always null.
     */
    override fun d(p0: Task<*>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Kind 2 runs the jalvedor callbacks on each event before flat-mapping it. Every other kind
     * flat-maps straight through the home action mappers.
     */
    override fun apply(upstream: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> = when (kind) {
        2 -> {
            val presenter = target as JalvedorPresenter
            val callbacks = JalvedorEventCallbacks(presenter, 1)
            val observed = upstream.doOnNext { callbacks(it) }
            val mapper = EventFlatMappers(2)
            observed.flatMap { mapper(it) }
        }
        else -> {
            val processors = HomeActionMappers(target as CasinoHomeActionProcessorHolder, 7)
            upstream.flatMap { processors(it) }
        }
    }

    override fun g(p0: O1.b_2.a_2<Void>): Any? {
        val session = target as r.N_2
        // The null check on n and the assignment to it both run inside the lock on session.a, so
        // other code that synchronizes on that lock cannot run between them.
        synchronized(session.a) {
            k2.f_2.f("Release completer expected to be null", session.n == null)
            session.n = p0
            return "Release[session=$session]"
        }
    }

    override fun invoke(p0: Any?) {
        (p0 as P2.w_2.c_2).d((target as X2.N_2).f)
    }

    /**
     * The completed task itself is the launcher's input.
     */
    override fun onComplete(p0: Task<Any?>) {
        (target as ActivityResultLauncher<Task<*>>).launch(p0)
    }

    /**
     * getLong yields 0 when the key is absent. For example, a current pair (x, 3) and a result id
     * of 7 become (x, 7), while a null selection is left untouched.
     */
    override fun w4(result: Bundle, key: String) {
        val viewModel = (target as CashierGuideFragment).getViewModel()
        val solutionId = result.getLong("arg_selected_solution_id")
        val selection = viewModel.selectedSolution
        val value = selection.value
        if (value != null) {
            selection.value = Pair(value.first, solutionId)
        }
    }

    override fun apply(p0: Any?, p1: Any?): Any? = when (kind) {
        7 -> (target as (Any?, Any?) -> Any?).invoke(p0, p1)
        else -> {
            val portalCards = p0 as PortalResponseModel
            val translations = p1 as PortalTranslationsStatus
            // Only the first card named PROBLEM_CHECK_LIST is used. If there is no such card, the
            // combiner throws UnknownPortalCardException instead of returning a result.
            val card = portalCards.cards.firstOrNull { it.name == "PROBLEM_CHECK_LIST" }
                ?: throw UnknownPortalCardException()
            ProblemChecklistResult(
                card,
                ChecklistDescription((target as ProblemChecklistProcessor).descriptionParser.parse(card.longDescription)),
                translations.result
            )
        }
    }
}
