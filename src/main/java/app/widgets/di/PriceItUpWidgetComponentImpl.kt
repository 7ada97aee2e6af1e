/*
 * Creates price-it-up widgets as a Hideable that wraps a presenter and a PriceItUpRow. One cached
 * widget API service is shared across calls.
 */
package app.widgets.di

import modules.PriceItUpModuleDependencies
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.commons.presentation.di.modules.MapperModule
import factories.WidgetModule_ProvideWidgetApiServiceFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import usecases.OutcomeUseCase
import app.coroutines.context.Presenter
import rows.PriceItUpRow
import widgets.Hideable
import modules.ModuleProvider
import appcomponent.AppComponent

internal class PriceItUpWidgetComponentImpl(
    private val dependencies: PriceItUpModuleDependencies,
    private val mapperModule: ModuleProvider,
    private val appComponent: AppComponent,
) : PriceItUpWidgetComponent {

    /**
     * The Retrofit lookup is delayed until the factory requests it, and DoubleCheck keeps the
     * resulting service for all later widgets from this component.
     */
    private val widgetApiServiceProvider: Provider<WidgetApiService> = DoubleCheck.provider(
        WidgetModule_ProvideWidgetApiServiceFactory(
            dependencies,
            object : Provider<Any> { override fun get(): Any = appComponent.retrofit() },
            0,
        ),
    )

    /**
     * The return type is Hideable rather than a dedicated widget class. A new presenter and row
     * are built on every call.
     */
    override fun createWidget(): Hideable {
        val presenter = Presenter(
            getOutcomeUseCase = OutcomeUseCase(widgetApiServiceProvider.get(), appComponent.enhancedOutcomeProxy()),
            outcomeProxy = appComponent.pushGatewayOutcomes(),
            mapper = MapperModule.mapper(mapperModule),
        )

        return Hideable(presenter, PriceItUpRow())
    }
}
