/*
 * Applies MultiActionFunction to three targets: enhanced-offer updates from a push, location
 * tracking switched by the account state, and casino component results mapped to category results.
 * Each test calls the function object directly, as a function.
 */
package app.handlers

import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryContract
import com.evdavio.enhancedoutcomes.data.models.OfferPushGatewayDto
import enhancedoffers.EnhancedOutcomeOffers
import kotlinx.coroutines.Job
import location.LocationTrackingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MultiActionFunctionTest {

    @Test
    fun anOfferPushSwitchesTheMatchingOffersAndReportsTheirOutcomes() {
        val updated = mutableListOf<Long>()
        val o1 = EnhancedOutcomeOffers.Offer(5, true)
        val o2 = EnhancedOutcomeOffers.Offer(7, true)
        val offers = EnhancedOutcomeOffers(listOf(o1, o2)) { updated += it }

        // Offer 5 gets no update and stays active. Offer 7 ends inactive even though a later
        // update for it is true, and the callback hears of 7 just once.
        MultiActionFunction(offers, 4)(OfferPushGatewayDto(listOf(
            OfferPushGatewayDto.EnhancedOutcomeUpdate(9, false),
            OfferPushGatewayDto.EnhancedOutcomeUpdate(7, false),
            OfferPushGatewayDto.EnhancedOutcomeUpdate(7, true),
        )))

        assertEquals(listOf(true, false), listOf(o1.active, o2.active))
        assertEquals(listOf(7L), updated)
    }

    @Test
    fun anAccountChangeStartsTrackingOnLoginAndCancelsItOnLogout() {
        var starts = 0
        val manager = object : LocationTrackingManager {
            // The stub's startTracking counts calls and stores a new Job, so the test can watch
            // for cancellation.
            override var trackingJob: Job? = null
            override fun startTracking() { starts++; trackingJob = Job() }
        }

        MultiActionFunction(manager, 11)(true)
        val job = manager.trackingJob!!
        assertEquals(1, starts)

        // A new function object over the same manager handles the logout, because the job is held
        // by the manager.
        MultiActionFunction(manager, 11)(false)
        assertNull(manager.trackingJob)
        // Logout cancels the stored job and clears the field without starting tracking again.
        assertTrue(job.isCancelled)
        assertEquals(1, starts)
    }

    @Test
    fun aComponentsResultOtherThanSuccessBecomesTheCategorysLoadOrSyncResult() {
        val error = IllegalStateException("down")
        // Mapping results needs no target, so null is passed.
        val toResult = MultiActionFunction(null, 6)
        assertEquals(CasinoCategoryContract.Result.LoadFailed(error), toResult(GetComponentsUseCaseResult.Failure(error)))
        // Error, unlike Failure, maps to Unit rather than to a category result.
        assertEquals(Unit, toResult(GetComponentsUseCaseResult.Error(error)))
        assertEquals(CasinoCategoryContract.Result.Syncing, toResult(GetComponentsUseCaseResult.SyncingWithRemote))
        assertEquals(CasinoCategoryContract.Result.SyncFinished, toResult(GetComponentsUseCaseResult.SyncingWithRemoteFinished))
        assertEquals(CasinoCategoryContract.Result.SyncFailed, toResult(GetComponentsUseCaseResult.SyncingWithRemoteError(error)))
    }
}
