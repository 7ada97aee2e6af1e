/*
 * Creates refresh widgets from a fresh outcome use case, mapper and presenter, while reusing one
 * widget API service per component instance.
 */
package app.widgets.di

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.commons.presentation.di.modules.MapperModule
import factories.RefreshModuleDependencies
import refreshfactories.RefreshModule_Companion_ProvideWidgetApiServiceFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import usecases.OutcomeUseCase
import presenters.RefreshPresenter
import rows.RefreshRow
import widgets.RefreshWidget
import modules.ModuleProvider
import appcomponent.AppComponent

internal class RefreshWidgetComponentImpl(
    private val dependencies: RefreshModuleDependencies,
    private val mapperModule: ModuleProvider,
    private val appComponent: AppComponent,
) : RefreshWidgetComponent {

    /**
     * DoubleCheck memoizes the service, and Retrofit is requested from appComponent only when the
     * factory first asks for it.
     */
    private val widgetApiServiceProvider: Provider<WidgetApiService> = DoubleCheck.provider(
        RefreshModule_Companion_ProvideWidgetApiServiceFactory(
            dependencies,
            object : Provider<Any> { override fun get(): Any = appComponent.retrofit() },
            1,
        ),
    )

    override fun createWidget(): RefreshWidget {
        val useCase = OutcomeUseCase(widgetApiServiceProvider.get(), appComponent.enhancedOutcomeProxy())
        val mapper = MapperModule.mapper(mapperModule)
        val outcomeProxy = appComponent.pushGatewayOutcomes()

        // RefreshPresenter takes the outcome proxy first, then the use case and the mapper.
        // LiveRefreshPresenter uses a different order, so check the positions when editing either
        // one.
        return RefreshWidget(
            presenter = RefreshPresenter(outcomeProxy, useCase, mapper),
            row = RefreshRow(),
        )
    }
}
