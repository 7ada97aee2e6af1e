package app.di.portal

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.API
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.pgate.data.services.PushGatewayTimeoutService

/** The time-out screen's module: its view model over the portal's service and the push gateway. */
class TimeOutModule {
    fun viewModel(webSocketService: WebSocketService) = TimeOutViewModel(
        TimeoutRepositoryImpl(
            API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java),
            PushGatewayTimeoutService(webSocketService),
        )
    )
}
