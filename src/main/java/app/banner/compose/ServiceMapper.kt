/*
 * Packs eight conversions into one function object chosen by `kind`. Each one casts the argument
 * to a kind-specific type, so a wrong argument throws ClassCastException. The return type varies
 * by kind: Unit, a module declaration, a LineChangeItem, an Observable, or mapped support cards.
 */
package app.banner.compose

import actions.RefreshAction
import actions.ScreenAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.models.common.LineChangeModel
import com.evdavio.core.api.di.declareApiModule
import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl
import lines.LineChangeItem
import io.reactivex.Observable

class ServiceMapper(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Kinds 0, 2 and 3 run the same semantics call and return Unit.
                u1.u_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            1 -> declareApiModule(p1 as Zx.a_2)
            2 -> {
                u1.u_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            3 -> {
                u1.u_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            4 -> {
                // Kind 4 only checks that the argument is a Long and returns Unit.
                p1 as Long
                Unit
            }
            5 -> LineChangeItem(p1 as LineChangeModel)
            6 -> {
                val action = p1 as ScreenAction
                // This cast fails for any ScreenAction that is not a RefreshAction. The result is
                // a one-item Observable.
                Observable.just(action as RefreshAction)
                    .map(Nl.a_2(N7.a_2(1), 2))
            }
            else -> GamblingSupportRepositoryImpl.mapSupportCards(p1 as PortalSupportCards)
        }
    }
}
