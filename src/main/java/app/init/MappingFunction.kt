/*
 * Dispatches one untyped argument to one of nine conversions picked by variant: a constant
 * section, address and bet mappings, consent and leg callbacks, an intent stream filter, a
 * keyboard cancel check and a Koin repository registration. Variants outside 0..8 return Unit.
 * Each branch casts p1, so a wrongly typed argument throws.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.init

import app.account.AddressEntry
import app.accountui.AddressModel
import org.koin.dsl.bind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import app.mvi.ObservableFilters
import app.repository.DefaultRepository
import app.repository.Repository
import app.repositorydi.RepositoryDefinition
import io.reactivex.Observable
import com.evdavio.apiclient.data.models.account.PersonalDetailsResponse
import com.evdavio.apiclient.data.models.evtavio.placedbets.EvtaVioResponseModel
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.account.domain.data.converter.toAccountAddress
import com.evdavio.feature.account.ui.presentation.views.dialogs.CustomerConsentDialogFragment
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.EvtaVioSportsLegLevelBetViewHolder
import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryContract
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

// Several small functions in one class; the constructor argument picks which one runs.
class MappingFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> Section.DEFAULT
            1 -> {
                val entry = p1 as AddressEntry
                val address = entry.address
                AddressModel(address)
            }
            2 -> CustomerConsentDialogFragment.onConsentResult(p1 as Boolean?)
            3 -> EvtaVioSportsLegLevelBetViewHolder.onLegSelected(p1 as String?)
            // Example: intents Initial, Load, Initial give Initial and Load, because take(1) drops
            // the later Initial and notOfType never passes one.
            4 -> {
                val events = p1 as Observable<*>
                // The initial intent is taken once; every other intent passes through.
                Observable.merge(
                    events.ofType(CasinoCategoryContract.InitialIntent::class.java).take(1L),
                    ObservableFilters.notOfType(events, CasinoCategoryContract.InitialIntent::class.java)
                )
            }
            5 -> EvtaVioRepositoryImpl.mapEvtaVioResponse(p1 as EvtaVioResponseModel)
            // True only for CANCEL; every other keyboard action gives false.
            6 -> {
                val event = p1 as NumericKeyboardView.KeyboardAction
                event == NumericKeyboardView.KeyboardAction.CANCEL
            }
            7 -> toAccountAddress(p1 as PersonalDetailsResponse)
            // Registers DefaultRepository as a singleton in the root scope, built by
            // RepositoryDefinition, and then binds Repository to the same factory. As a result,
            // asking for either type yields one shared instance.
            8 -> {
                val module = p1 as Module
                val definition = RepositoryDefinition()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // The list starts empty; the bind call below is what adds Repository as a
                // secondary type.
                val secondaryTypes = emptyList<KClass<*>>()
                val beanDefinition = BeanDefinition(
                    rootScopeQualifier,
                    DefaultRepository::class,
                    null,
                    definition,
                    kind,
                    secondaryTypes
                )
                val factory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                // indexPrimaryType has already filed the factory under DefaultRepository; only a
                // module declared createdAtStart also queues it for eager creation.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // bind returns the definition, but the branch discards it and returns Unit because
                // only the module's registration matters.
                KoinDefinition(module, factory).bind(Repository::class)
                Unit
            }
            else -> Unit
        }
    }
}
