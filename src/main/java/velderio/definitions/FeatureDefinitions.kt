/*
 * Maps each listed component class to the module handed to it, and returns these pairs to the
 * ComponentInjector base class typed on AppComponent. Each ComponentBinding couples a component
 * Class with a lambda that receives a holder and calls holder.module with one holder-specific
 * module. Widget, feature, settings, storage and calrinex components are all configured here, so
 * this is the place that decides which module each listed component gets. A feature flag read when
 * the instance is built decides the argument passed to some of those modules.
 */
package velderio.definitions

import app.components.ComponentBinding
import app.components.ComponentInjector

/**
 * chat is passed straight to the ComponentInjector constructor and is neither stored nor used in
 * this class; its type is Any, so nothing about it is checked here.
 */
class FeatureDefinitions(chat: Any) : ComponentInjector<appcomponent.AppComponent>(chat) {
    /**
     * True only when the MOCK_FEATURES lookup equals the exact string flag:enabled. If the lookup
     * yields null the comparison is false, and since the match is case-sensitive any other value
     * or spelling is also false. Read once per instance, so a later change to FLAGS does not reach
     * this object.
     */
    private val enableFakeData = app.flags.FeatureFlags.FLAGS["MOCK_FEATURES"] == "flag:enabled"

    /**
     * Returns a freshly built list of 24 bindings, each keyed by a distinct component class, so no
     * component gets two modules from this list even where two components share a holder type. The
     * out-projected return type lets bindings with different type arguments sit in one list.
     * Nothing inside the lambdas runs while the list is built; a module constructor is called only
     * when a caller invokes that binding's lambda, and each such call creates a new module object.
     * A new feature is wired in by appending one more binding with its component class and module.
     */
    override fun bindings(): List<ComponentBinding<out Any?>> {
        // Some module holders back more than one component: WidgetModuleHolder serves both
        // BasicWidgetComponent and GenericWidgetComponent, and SgmModuleHolder serves both
        // SimpleWidgetComponent and RefreshWidgetComponent, so changing one of those modules
        // affects both components. Only the theme module and the four calrinex modules receive
        // enableFakeData; every other module here is built with no arguments. The three board
        // filter holders are distinct types from one package, each bound to its own calrinex
        // component.
        return listOf(
                ComponentBinding(app.core.di.ThemeComponent::class.java) { holder ->
                    holder.module(velderio.di.VeldeRioModuleHolder.Module(enableFakeData)) },
                ComponentBinding(app.core.di.SettingsComponent::class.java) { holder ->
                    holder.module(velderio.settings.di.VelderioSettingsModuleHolder.Module()) },
                ComponentBinding(app.velderio.di.FormComposable::class.java) { holder ->
                    holder.module(velderio.features.chat.implementation.di2.ChatModuleHolder.Module()) },

                ComponentBinding(app.widgets.di.BasicWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.di.features.WidgetModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.SimpleWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.sgm.di.SgmModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.SyreVikWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.syrevik.di.SyreVikModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.ContentWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.content.di.ContentWidgetModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.InPlayWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.inplay.di.InPlayModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.PriceItUpWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.priceitup.di.PriceItUpModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.RacesWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.racewidget.di.RaceWidgetModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.GenericWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.di.features.WidgetModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.RefreshWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.sgm.di.SgmModuleHolder.Module())
                },
                ComponentBinding(app.widgets.di.LiveRefreshWidgetComponent::class.java) { holder ->
                    holder.module(velderio.widgets.features.livescores.di.LiveScoresModuleHolder.Module())
                },

                ComponentBinding(app.velderio.di.DatabaseStorageComponent::class.java) { holder ->
                    holder.module(velderio.features.database.integration.di.DatabaseModuleHolder.Module())
                },
                ComponentBinding(appcomponent.AppComponent::class.java) { holder ->
                    holder.module(velderio.di.AppModuleHolder.Module())
                },
                ComponentBinding(app.details.di.DetailsComponent::class.java) { holder ->
                    holder.module(velderio.features.event.details.implementation.di2.EventDetailsModuleHolder.Module())
                },
                ComponentBinding(app.velderio.di.OddsComponent::class.java) { holder ->
                    holder.module(velderio.features.odds.implementation.di2.OddsModuleHolder.Module())
                },
                ComponentBinding(app.velderio.di3.StreamingComponent::class.java) { holder ->
                    holder.module(velderio.features.streaming.implementation.di.StreamingModuleHolder.Module())
                },
                ComponentBinding(app.velderio.di.TipsComponent::class.java) { holder ->
                    holder.module(velderio.features.tips.implementation.presenter.di.TipsModuleHolder.Module())
                },
                ComponentBinding(app.velderio.di3.PellaDexComponent::class.java) { holder ->
                    holder.module(velderio.features.pelladex.implementation.di1.PellaDexModuleHolder.Module())
                },

                // Calrinex Feature
                ComponentBinding(calrinex.di.PresenterProvider::class.java) { holder ->
                    holder.module(velderio.calrinex.features.boardfilter.presentation.di2.BoardFilterModuleHolder.Module(enableFakeData)) },
                ComponentBinding(calrinex.di.SelectRaceComponent::class.java) { holder ->
                    holder.module(velderio.calrinex.features.select_race.presentation.di.SelectRaceModuleHolder.Module(enableFakeData)) },
                ComponentBinding(calrinex.di.FiltersComponent::class.java) { holder ->
                    holder.module(velderio.calrinex.features.boardfilter.presentation.di2.BoardFilterFiltersModuleHolder.Module(enableFakeData)) },
                ComponentBinding(calrinex.di.ResultComponent::class.java) { holder ->
                    holder.module(velderio.calrinex.features.boardfilter.presentation.di2.BoardFilterResultModuleHolder.Module(enableFakeData)) }
        )
    }
}
