package app.di.portal

import app.di.GeneralServiceFactory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.API
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.pgate.data.services.PushGatewayTimeoutService

/** The time-out screen's module: its view model over the portal's service and the push gateway (GeneralServiceFactory 1 over [webSocketService]). */
class TimeOutModule {
    fun viewModel(webSocketService: Provider2<*>) = TimeOutViewModel(
        TimeoutRepositoryImpl(
            API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java),
            GeneralServiceFactory(this, webSocketService, 1).get() as PushGatewayTimeoutService,
        )
    )
}
