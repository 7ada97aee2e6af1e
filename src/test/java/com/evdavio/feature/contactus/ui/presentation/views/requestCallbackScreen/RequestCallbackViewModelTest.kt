/*
 * Resolves RequestCallbackViewModel from the Koin context that the test application starts and
 * checks two of its behaviours. Text sent through the mobile field's dispatcher is validated on
 * each update: a short number sets the invalid-number error resource, and a full one stores the
 * text and clears the error to 0. With the server stopped, a complete request must end in the
 * failure state and not the success state.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import app.ui.callbacks2.EventDispatcher
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsTestApp::class)
class RequestCallbackViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aTypedMobileNumberIsCheckedAsItIsTyped() {
        // A new view model per test; stopKoin in @After lets the next test start Koin again.
        val viewModel = GlobalContext.get().get<RequestCallbackViewModel>()
        // As the screen's mobile field hands its text on.
        EventDispatcher(viewModel, 10)("0770")
        assertEquals(R.string.contactus_mobile_invalid, viewModel.requestCallbackState.value.requestMobileNumberErrorText)
        // The stored number keeps its space; the space is only removed when the request is sent.
        EventDispatcher(viewModel, 10)("07700 900123")
        assertEquals("07700 900123", viewModel.requestCallbackState.value.mobileNumber)
        // 0 stands for no error resource.
        assertEquals(0, viewModel.requestCallbackState.value.requestMobileNumberErrorText)
    }

    @Test
    fun anUnansweredRequestShowsTheFailureState() {
        AppServer.start().stop() // the app's setting now points at a port nobody answers on
        // The view model is created after the server has stopped, so its request has nowhere to
        // go.
        val viewModel = GlobalContext.get().get<RequestCallbackViewModel>()
        viewModel.onEvent(RequestCallbackEvent.UpdateUsername("Ann Lee"))
        viewModel.onEvent(RequestCallbackEvent.UpdateMobileNumber("07700900123"))
        viewModel.onEvent(RequestCallbackEvent.UpdateEmail("ann@example.com"))
        viewModel.onEvent(RequestCallbackEvent.UpdateDetails("About my bet"))
        // Sends the request with this slot text as its argument.
        viewModel.onEvent(RequestCallbackEvent.PostContactUs("09:00 - 10:00"))
        // Waits on the main looper until the failed call has set the failure flag.
        awaitMain { viewModel.requestCallbackState.value.showFailureScreen }
        assertFalse(viewModel.requestCallbackState.value.showSuccessScreen)
    }
}
