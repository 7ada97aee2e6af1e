package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import appserver.AppServer
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsTestApp
import org.junit.After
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
    fun anUnansweredRequestShowsTheFailureState() {
        AppServer.start().stop() // the app's setting now points at a port nobody answers on
        val viewModel = GlobalContext.get().get<RequestCallbackViewModel>()
        viewModel.onEvent(RequestCallbackEvent.UpdateUsername("Ann Lee"))
        viewModel.onEvent(RequestCallbackEvent.UpdateMobileNumber("07700900123"))
        viewModel.onEvent(RequestCallbackEvent.UpdateEmail("ann@example.com"))
        viewModel.onEvent(RequestCallbackEvent.UpdateDetails("About my bet"))
        viewModel.onEvent(RequestCallbackEvent.PostContactUs("09:00 - 10:00"))
        awaitMain { viewModel.requestCallbackState.value.showFailureScreen }
        assertFalse(viewModel.requestCallbackState.value.showSuccessScreen)
    }
}
