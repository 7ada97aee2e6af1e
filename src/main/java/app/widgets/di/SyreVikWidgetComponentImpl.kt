/*
 * Creates lucky-dip widgets backed by a view model that reads through repositories built over two
 * cached API services, one typed SyreVikApiService and one WidgetApiService. Both services are
 * memoized with DoubleCheck and created from appComponent.retrofit() on first use. createWidget
 * builds two separate repositories, one for fetching outcomes and one for polling, along with a
 * push-gateway service from the supplied module. It then wraps the view model and a new row in the
 * widget.
 */
package app.widgets.di

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.feature.velderio.domain.data.api.SyreVikApiService
import com.evdavio.feature.velderio.domain.data.repository.SyreVikRepositoryImpl
import com.evdavio.feature.velderio.ui.presenters.widgets.SyreVikWidgetViewModel
import com.evdavio.feature.velderio.ui.views.recyclerview.rows.widgets.SyreVikWidgetRow
import com.evdavio.commons.presentation.di.modules.MapperModule
import factories.LuckyDipModuleDependencies
import factories.MixedModule_Companion_ProvideWidgetApiServiceFactory
import factories.SportsModule_ProvideLuckyDipApiServiceFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import usecases.LuckyDipUseCase
import usecases.LuckyDipPollingUseCase
import widgets.LuckyDipWidget
import modules.ModuleProvider
import appcomponent.AppComponent

internal class SyreVikWidgetComponentImpl(
    private val dependencies: LuckyDipModuleDependencies,
    private val mapperModule: ModuleProvider,
    private val pushGatewayServiceModule: PushGatewayServiceModule,
    private val appComponent: AppComponent,
) : SyreVikWidgetComponent {

    /**
     * Provider { } is a SAM-converted lambda, so appComponent.retrofit() runs only when the
     * factory requests a value.
     */
    private val syreVikApiServiceProvider: Provider<SyreVikApiService> = DoubleCheck.provider(
        SportsModule_ProvideLuckyDipApiServiceFactory(
            dependencies,
            Provider { appComponent.retrofit() },
            0,
        ),
    )

    private val widgetApiServiceProvider: Provider<WidgetApiService> = DoubleCheck.provider(
        MixedModule_Companion_ProvideWidgetApiServiceFactory(
            dependencies,
            Provider { appComponent.retrofit() },
            0,
        ),
    )

    /**
     * Each call returns a new repository object. Both API services come from the cached providers,
     * so every repository from one component shares them.
     */
    fun createRepository() =
        SyreVikRepositoryImpl(
            syreVikApiService = syreVikApiServiceProvider.get(),
            widgetApiService = widgetApiServiceProvider.get(),
        )

    override fun createWidget(): LuckyDipWidget {
        // createRepository() is called twice here, so the outcome use case and the polling use
        // case hold distinct repositories over the same two services.
        val widgetViewModel = SyreVikWidgetViewModel(
            mapper = MapperModule.mapper(mapperModule),
            getOutcomeUseCase = LuckyDipUseCase(createRepository()),
            pollingUseCase = LuckyDipPollingUseCase(createRepository()),
            pushGatewayService = PushGatewayServiceModule_ProvidePushGatewayServiceFactory.providePushGatewayService(pushGatewayServiceModule),
            outcomeProxy = appComponent.coroutineScope(),
        )

        return LuckyDipWidget(widgetViewModel, SyreVikWidgetRow())
    }
}
