/*
 * Checks PortalCardViewModel against a stub service whose getPortal returns three cards and whose
 * other calls fail if used. The tests check which cards the list keeps and in what order, and that
 * openRequests emits one request per distinct card extra plus a request with no card for the
 * footer.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireRequestModel
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel
import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PortalCardViewModelTest {
    /**
     * The three cards cover two card types that map to app tools and one, "gamstop", that the list
     * is expected to drop.
     */
    private val api = object : SaferGamblingPortalApiService.ObreVo {
        override suspend fun getPortal() = Response.success(PortalResponseModel(listOf(
            PortalCardModel(title = "Take a break", description = "Pause your account", cardType = "time_out"),
            PortalCardModel(title = "Unknown", cardType = "gamstop"),
            PortalCardModel(title = "Limits", description = "Cap deposits", cardType = "DepositLimits"),
        )))
        override suspend fun getTranslations(): Response<PortalTranslationsStatus> = error("unused")
        override suspend fun getQuestionnaire(): Response<QuestionnaireResponseModel> = error("unused")
        override suspend fun postQuestionnaire(request: QuestionnaireRequestModel): Response<QuestionnaireResponseModel> = error("unused")
        override suspend fun getSupportCards(): Response<PortalSupportCards> = error("unused")
        override suspend fun getTimeout(): Response<portal.TimeoutContent> = error("unused")
        override suspend fun postTimeout(credentials: portal.TimeoutCredentials): Response<portal.TimeoutStatus> = error("unused")
    }

    @Test
    fun theCardsOfTheAppsToolsAreListedInTheServersOrder() {
        val viewModel = PortalCardViewModel(api)
        // Idling the main looper lets the load that the constructor started finish before
        // cardItems is read.
        ShadowLooper.idleMainLooper()
        // The unmatched card is dropped, and the remaining cards keep the server's order.
        assertEquals(
            listOf("Take a break" to SaferGamblingCard.TimeOut, "Limits" to SaferGamblingCard.DepositLimits),
            viewModel.cardItems.value.map { it.title to it.card },
        )
    }

    @Test
    fun aCardExtraOpensItsToolOnceAndTheFooterOpensTheOtherOptions() = runBlocking {
        val viewModel = PortalCardViewModel(api)
        viewModel.handlePortalCardExtra("time_out")
        // The same extra a second time must not add a second open request.
        viewModel.handlePortalCardExtra("time_out")
        viewModel.onFooterClick()

        // Each first() takes the next request. The second one is the footer's, with a null card,
        // which shows the repeated extra emitted nothing.
        assertEquals(SaferGamblingCard.TimeOut, viewModel.openRequests.first().card)
        assertEquals(null, viewModel.openRequests.first().card)
    }
}
