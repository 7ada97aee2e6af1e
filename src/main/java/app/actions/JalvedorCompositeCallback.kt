/*
 * Adapts one payload object to many callback interfaces, casting the payload to whatever each
 * callback needs. The one-argument and two-argument apply methods branch on kind; the other
 * overrides ignore kind and assume a single payload type. A wrong pairing of payload and callback
 * fails with ClassCastException.
 */
package app.actions

import android.util.Size
import androidx.activity.result.ActivityResultCallback
import app.converters.ResponseMapper
import app.handlers.ActionDispatcherFunction
import app.location.LocationRequests
import app.obrevo.data.RealityCheckRepository
import app.obrevo.model.RealityCheckData
import com.evdavio.apiclient.data.models.account.RealityCheckWithStatus
import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelModelWithStatus
import com.evdavio.apiclient.data.models.inplay.eventlevel.PeriodDictionaryResultModelWithStatus
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeStateFactory
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import com.evdavio.feature.obrevo.domain.model.UnknownPortalCardException
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsAndDescriptions
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.M0_2
import com.braintreepayments.api.N0_2
import com.braintreepayments.api.UserCanceledException
import com.braintreepayments.api.s0_2
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

class JalvedorCompositeCallback(val payload: Any, val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, pq.e, S2.j_2.a_2<Any>, su.i_2<Any>, N0_2, Mn.g_2, io.reactivex.functions.BiFunction<Any, Any, Any>,
    ActivityResultCallback<Any?>, K.b_2 {

    /**
     * A non-null response wins even when an exception is also given. A UserCanceledException goes
     * through the c and a members of the activity. Any other case passes the exception, possibly
     * null when both arguments are null, to e0.
     */
    override fun a(response: M0_2?, exception: Exception?) {
        val listener = payload as DropInActivity
        when {
            response != null -> listener.b0(response)
            exception is UserCanceledException -> {
                // The user-cancel path stores the exception in listener.a.t.value instead of
                // sending it to e0.
                listener.c.a.b(s0_2(listener))
                listener.a.t.value = exception
            }
            else -> listener.e0(exception)
        }
    }

    /**
     * Kinds 0, 3, 7 and 8 delegate to the payload's invoke. Kind 6 serialises a SessionEvent to
     * UTF-8 bytes. Any other kind falls back to the same dispatcher cast as kind 7.
     */
    override fun apply(o: Any): Any = when (kind) {
        0 -> (payload as ResponseMapper).invoke(o)
        3 -> (payload as CasinoCategoryActionProcessorHolder.ActionFunction).invoke(o)
        6 -> {
            // The encoder produces a String, and it is turned into bytes below.
            val json = SessionEvents.SESSION_EVENT_ENCODER.encode(o as SessionEvent)
            json.toByteArray(Charsets.UTF_8)
        }
        7 -> (payload as ActionDispatcherFunction).invoke(o)
        8 -> (payload as CasinoHomeStateFactory.ActionMapper).invoke(o)
        else -> (payload as ActionDispatcherFunction).invoke(o)
    }

    override fun onActivityResult(result: Any?) {
        val permissionGrantMap = result as Map<*, *>
        // The result maps each permission to whether it was granted. A single true is enough, so
        // an empty map counts as nothing granted.
        val anyGranted = permissionGrantMap.any { it.value as Boolean }
        val presenter = (payload as LocationActivity).getLocationPresenter()
        val locationProvider = presenter.locationProvider
        // Without any granted permission the provider falls back before starting
        if (!anyGranted) {
            locationProvider.permissionHandler.onDenied()
        }
        // The provider is started whether or not a permission was granted, and the location
        // request is submitted afterwards.
        locationProvider.start()
        LocationRequests.submit(presenter.locationRequest)
    }

    override fun f(list: ArrayList<Any?>, i: Int): List<Any?> {
        // Works on a copy, so the caller's list is never reordered. The index argument is not
        // used.
        val sizes = ArrayList<Any?>(list)
        val size = payload as Size
        // Moves the preferred size to the front
        if (sizes.contains(size)) {
            sizes.remove(size)
            sizes.add(0, size)
        }
        return sizes
    }

    override fun h(s: pq.s_2): Any = FirebasePerfRegistrar.b(payload as pq.r_2, s)

    override fun invoke(listener: Any) {
        (listener as P2.w_2.c_2).l0((payload as X2.N_2).k())
    }

    /**
     * Combines two emitted results, branching on kind. Kind 9 builds the in-play event, and any
     * other kind builds RealityCheckData.
     */
    override fun apply(t: Any, u: Any): Any = when (kind) {
        9 -> {
            val eventLevelModelWithStatus = t as EventLevelModelWithStatus
            val periodDictionaryWithStatus = u as PeriodDictionaryResultModelWithStatus
            val getEventCouponsAndDescriptions = payload as GetEventCouponsAndDescriptions
            // apply returns its receiver, so kind 9 emits the same inPlayEvent instance, mutated
            // in place.
            getEventCouponsAndDescriptions.inPlayEvent.apply {
                val periodsDescription = R.v_2<String>(null)
                // A fresh container is filled with the first and second component of each period
                // dictionary entry, in result order.
                periodDictionaryWithStatus.result.forEach { periodsDescription.i(it.component1(), it.component2()) }
                setPeriodsDescription(periodsDescription)
                // Throws NullPointerException when the event-level result is null.
                setEventLevelModel(eventLevelModelWithStatus.result!!)
                eventLevelModel.coupons?.let {
                    // Markets from all coupons are flattened into one list, with null market lists
                    // treated as empty. Null coupons skip the whole block.
                    it.map { it.markets ?: listOf() }.flatten().also {
                        it.forEach {
                            // Each outcome is replaced by its mapped form. A market with null
                            // outcomes gets null set back, and null markets are skipped.
                            it?.setOutcomes(it.outcomes?.map { getEventCouponsAndDescriptions.outcomeMapper.map(it) }?.toMutableList())
                        }
                    }
                }
            }
        }
        else -> {
            val portalResponse = t as PortalResponseModel
            val realityCheckWithStatus = u as RealityCheckWithStatus
            // Takes the first card named REALITY_CHECK_CASINO. With no such card the combiner
            // throws UnknownPortalCardException, which fails the stream.
            RealityCheckData(
                portalResponse.cards.find { it.name == "REALITY_CHECK_CASINO" } ?: throw UnknownPortalCardException(),
                (payload as RealityCheckRepository).realityCheckMapper.map(realityCheckWithStatus)
            )
        }
    }
}
