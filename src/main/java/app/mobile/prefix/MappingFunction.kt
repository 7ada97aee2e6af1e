/*
 * Acts as a one-argument function whose behaviour is chosen by kind, with each branch casting its
 * input to the type it expects. Kinds 0 and 2 and the default branch extract or convert a value: a
 * country's name, a mapped cashout response, or an outcome's decimal price (null when there is
 * none). Kind 1 only casts. Kind 3 registers licence definitions in a Koin module and returns
 * Unit.
 */
package app.mobile.prefix

import coil.compose.AsyncImagePainter
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketOutcomeModel
import com.evdavio.apiclient.data.models.evtavio.cashout.CashoutResponse
import com.evdavio.feature.auth.domain.data.repository.LicenceRepository
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.lamudi.phonefield.Country
import definition.Definition
import definition.DefinitionHandle
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import instance.FactoryInstanceFactory
import instance.SingleInstanceFactory
import licence.LicenceModule
import org.koin.core.registry.ScopeRegistry
import usecase.LicenceUseCase

class MappingFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 ->
                (p1 as Country).name
            // Kind 1 returns its input unchanged after the cast, so an input of any other type
            // throws ClassCastException.
            1 ->
                p1 as AsyncImagePainter.State
            2 ->
                EvtaVioRepositoryImpl.mapCashoutResponse(p1 as CashoutResponse)
            3 -> {
                // Registers the licence use case as a factory and the licence repository as a singleton.
                val module = p1 as Module
                val createUseCase = LicenceModule.UseCaseDefinition()
                val scopeRegistry = ScopeRegistry.Companion
                // The definition is bound to the root scope with no qualifier and no secondary
                // types, so the use case is resolved only by its own class.
                val useCaseBean = Definition(
                    scopeRegistry.rootScopeQualifier,
                    LicenceUseCase::class,
                    null,
                    createUseCase,
                    Kind.Factory,
                    emptyList(),
                )
                // As a factory definition, it builds a new LicenceUseCase each time one is
                // resolved.
                val useCaseFactory = FactoryInstanceFactory(useCaseBean)
                module.register(useCaseFactory)
                DefinitionHandle(module, useCaseFactory)
                val createRepository = LicenceModule.RepositoryDefinition()
                val scopeRegistry2 = ScopeRegistry.Companion
                val repositoryBean = Definition(
                    scopeRegistry2.rootScopeQualifier,
                    LicenceRepository::class,
                    null,
                    createRepository,
                    Kind.Singleton,
                    emptyList(),
                )
                // As a singleton definition, it creates one LicenceRepository and reuses it for
                // every resolution.
                val repositoryFactory = SingleInstanceFactory(repositoryBean)
                module.register(repositoryFactory)
                // When the module is created at start, the repository is also registered for eager
                // creation instead of being built on its first request.
                if (module.createdAtStart) {
                    module.registerEager(repositoryFactory)
                }
                DefinitionHandle(module, repositoryFactory)
                Unit
            }
            else ->
                (p1 as MarketOutcomeModel).price?.decimalValue
        }
}
