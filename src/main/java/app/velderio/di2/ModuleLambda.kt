/*
 * Dispatches on kind to one of several single-argument operations. Kind 0 is the declaration block
 * of SportsModules.module and registers definitions through Koin's internal API, which is why the
 * file suppresses visibility checks and opts into KoinInternalApi. Kind 0 builds a chain: EventApi
 * from ComponentLambda(0), then EventRepository from EventSourceSingleton, which resolves
 * EventApi, then ServiceImpl from ServiceFactory, which resolves EventRepository. Kinds 1 to 3 are
 * small conversions, and every other kind builds a contact-us view model from CreationExtras.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.velderio.di2

import androidx.lifecycle.viewmodel.CreationExtras
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.mvi.category.CategoryResult
import com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen.createContactUsViewModel
import com.evdavio.feature.velderio.components.domain.api.EventApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import repository.EventRepository
import service.ServiceImpl
import state.StateHolder
import jalvedor.action.ToggleState

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class ModuleLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Declares the EventApi and EventRepository singletons and the ServiceImpl factory.
                val module = p1 as Module
                // Root-scope singleton with no qualifier and no secondary types, built by
                // ComponentLambda(0).
                val apiFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        EventApi::class,
                        null,
                        ComponentLambda(0),
                        Kind.Singleton,
                        emptyList(),
                    )
                )
                // Indexing under the primary type is what lets scope.get find EventApi later;
                // dependencies are resolved only when an instance is created, so the order of the
                // declarations here does not matter.
                module.indexPrimaryType(apiFactory)
                // Only singletons are queued for eager creation when the module is marked
                // created-at-start; the ServiceImpl factory below skips this step.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiFactory)
                }
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        EventRepository::class,
                        null,
                        SportsModules.EventSourceSingleton(),
                        Kind.Singleton,
                        emptyList(),
                    )
                )
                module.indexPrimaryType(repositoryFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                KoinDefinition(module, repositoryFactory)
                val serviceFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ServiceImpl::class,
                        null,
                        SportsModules.ServiceFactory(),
                        Kind.Factory,
                        emptyList(),
                    )
                )
                module.indexPrimaryType(serviceFactory)
                KoinDefinition(module, serviceFactory)
                return Unit
            }

            1 -> {
                // The new StateHolder takes only the enabled flag.
                return StateHolder((p1 as ToggleState).enabled)
            }

            2 -> {
                // Returns at most the first three elements; shorter lists come back whole, and an
                // empty list gives an empty list.
                return (p1 as List<*>).take(3)
            }

            3 -> {
                val data = p1 as SwitchFavouriteGameData
                return CategoryResult.FavouriteSwitched(
                    data.gameId,
                    data.isFavourite,
                )
            }

            else -> {
                // Reached for every kind other than 0 to 3.
                return createContactUsViewModel(p1 as CreationExtras)
            }
        }
    }
}
