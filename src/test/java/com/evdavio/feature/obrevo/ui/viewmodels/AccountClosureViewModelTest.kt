package com.evdavio.feature.obrevo.ui.viewmodels

import org.robolectric.RuntimeEnvironment
import app.di.providers.GamblingSupportUseCase
import app.navigation.AnalyticsTracker
import app.ui.messages.AndroidMessenger
import appserver.AppServer
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.API
import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AccountClosureViewModelTest {

    private val server = AppServer.start()

    private fun viewModel(): AccountClosureViewModel {
        val api = API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java)
        val messenger = AndroidMessenger(WeakReference(RuntimeEnvironment.getApplication()))
        val viewModel = AccountClosureViewModel(GamblingSupportUseCase(GamblingSupportRepositoryImpl(api)), messenger, object : AnalyticsTracker {})
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (!viewModel.state.value.isLoading) return viewModel
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun theServersOrganisationsAreListedAndTheCustomerCanGoOnToClose() = runBlocking {
        server.supportCards.add(mapOf("description" to "Free advice", "contactDetails" to "0808 8020 133", "link" to "https://help.example"))
        server.supportCards.add(mapOf("description" to "Counselling", "contactDetails" to "0300 123 4567"))
        val viewModel = viewModel()
        server.stop()

        assertEquals(listOf("0808 8020 133", "0300 123 4567"), viewModel.state.value.supportCards.map { it.contactDetails })
        viewModel.onEvent(AccountClosureEvent.Requested)
        assertEquals(Unit, viewModel.closureRequests.first())
    }

    @Test
    fun anUnreachableServerEndsTheLoadingWithNoCardsAndAMessage() {
        server.stop()
        val viewModel = viewModel()

        assertEquals(SupportListState(isLoading = false), viewModel.state.value)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
