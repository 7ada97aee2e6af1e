/*
 * Creates live-refresh widgets. Each one gets a fresh use case, mapper and presenter, built around
 * an API service that is created once per component and reused.
 */
package app.widgets.di

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.commons.presentation.di.modules.MapperModule
import factories.LiveRefreshModuleDependencies
import refreshfactories.LiveRefreshModule_Companion_ProvideWidgetApiServiceFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import usecases.LiveRefreshUseCase
import presenters.LiveRefreshPresenter
import rows.LiveRefreshRow
import widgets.LiveRefreshWidget
import modules.ModuleProvider
import appcomponent.AppComponent

internal class LiveRefreshWidgetComponentImpl(
    private val dependencies: LiveRefreshModuleDependencies,
    private val mapperModule: ModuleProvider,
    private val appComponent: AppComponent,
) : LiveRefreshWidgetComponent {

    /**
     * DoubleCheck memoizes the service: the first get() builds it through the factory from
     * appComponent.retrofit(), and later calls return that same instance.
     */
    private val widgetApiServiceProvider: Provider<WidgetApiService> = DoubleCheck.provider(
        LiveRefreshModule_Companion_ProvideWidgetApiServiceFactory(
            dependencies,
            object : Provider<Any> { override fun get(): Any = appComponent.retrofit() },
            1,
        ),
    )

    /**
     * Each call returns a new widget. Widgets from the same component instance share only the
     * cached API service.
     */
    override fun createWidget(): LiveRefreshWidget {
        val useCase = LiveRefreshUseCase(widgetApiServiceProvider.get(), appComponent.enhancedOutcomeProxy())
        // The mapper is obtained from MapperModule using the module provider given to this
        // component.
        val mapper = MapperModule.mapper(mapperModule)
        val outcomeProxy = appComponent.pushGatewayOutcomes()

        return LiveRefreshWidget(
            presenter = LiveRefreshPresenter(useCase, mapper, outcomeProxy),
            row = LiveRefreshRow(0),
        )
    }
}
