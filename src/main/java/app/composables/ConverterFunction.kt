/*
 * Maps one input to one output through a fixed index chosen at construction, across unrelated
 * conversions. These are semantics setup, a Koin module registration, domain-to-presentation
 * amount mapping, wrapping a domain action in an Observable, contact-us link mapping, a plain cast
 * and reading a category id. Any index of 7 or more falls through to the category branch.
 */
package app.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import categories.Category
import com.evdavio.apiclient.data.models.account.history.CasinoListDataModel
import com.evdavio.apiclient.data.models.contactus.ContactUsLinksModel
import com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen.components.mapContactUsLinks
import com.evdavio.feature.flags.FeatureFlag
import definitions.DefinitionFunction
import domain.DomainAction
import domain.DomainAmount
import domain.HandledAction
import functions.AdapterFunction
import functions.IndexedFunction
import gy.a_2
import kotlin.reflect.KClass
import org.koin.core.module.Module
import io.reactivex.Observable
import presentation.PresentationAmount
import u1.u_2

/**
 * Single-argument function whose body is selected by [index].
 */
@Suppress("UNCHECKED_CAST", "KotlinFunctionalInterface")
class ConverterFunction(
    val index: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                u_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                // Registers a factory definition for FeatureFlag in the root scope.
                val module = p1 as Module
                module.factory<FeatureFlag>(definition = DefinitionFunction(0))
                Unit
            }
            2 -> PresentationAmount((p1 as DomainAmount).value)
            3 -> {
                val action = p1 as DomainAction
                // The action is emitted once and mapped through AdapterFunction. The Observable is
                // returned without a subscription, so the mapping runs only when a caller
                // subscribes.
                Observable.just(action as HandledAction).map(AdapterFunction(IndexedFunction(3), 3))
            }
            4 -> a_2.a(p1 as KClass<*>)
            5 -> mapContactUsLinks(p1 as ContactUsLinksModel)
            // This only casts, so an argument of any other type throws instead of passing through.
            6 -> p1 as CasinoListDataModel
            else -> (p1 as Category).id
        }
    }
}
