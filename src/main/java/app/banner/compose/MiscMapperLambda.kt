/*
 * Holds several unrelated one-argument mappings in one function type, with the branch chosen by
 * id. Between them they register an AccountManagerProxy factory definition in a module, unwrap
 * responses, convert maintenance status into network errors, filter search intents and build
 * account balances. Each branch casts its argument to one fixed type, so a caller that passes
 * another type gets a ClassCastException.
 */
package app.banner.compose

import androidx.compose.ui.geometry.Offset
import com.evdavio.apiclient.data.models.account.BalanceWithStatusModel
import com.evdavio.apiclient.data.models.account.BreachedLimitsResponse
import com.evdavio.core.accountmanager.AccountBalance
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.retrofit.MaintenanceStatus
import com.evdavio.core.api.retrofit.NetworkErrors
import com.evdavio.feature.casino.ui.mvi.search.SearchIntent
import definitions.DefinitionLambda
import lambdas.UnitResultLambda
import org.koin.core.registry.ScopeRegistry

class MiscMapperLambda(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val receiver = p1 as u1.x_2
                u1.u_2.a(receiver)
                Unit
            }
            1 -> {
                val module = p1 as Zx.a_2
                val definition = DefinitionLambda(0)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Wx.b_2.Factory
                val secondaryTypes = emptyList<Any>()
                val primaryType = kotlin.jvm.internal.K_2.a.b(AccountManagerProxy::class.java)
                // The definition sits in the root-scope qualifier with no own qualifier and no
                // secondary types, so it is bound only under the AccountManagerProxy type.
                val beanDefinition = Wx.a_2(rootScopeQualifier, primaryType, null, definition, kind, secondaryTypes)
                val factory = Xx.a_2(beanDefinition)
                module.a(factory)
                Unit
            }
            2 -> {
                val unit = p1 as Unit
                // The Unit input is ignored, and each call returns a new UnitResultLambda(0).
                UnitResultLambda(0)
            }
            3 -> {
                val response = p1 as BreachedLimitsResponse
                // requireNotNull throws IllegalArgumentException when the result is null, so a
                // response without a result fails here.
                requireNotNull(response.result)
            }
            4 -> NetworkErrors.fromMaintenanceStatus(p1 as MaintenanceStatus)
            5 -> {
                val intent = p1 as SearchIntent
                // The result is true for every intent except these four query and visibility
                // intents, so QueryChanged gives false and any other intent type gives true.
                intent !is SearchIntent.QueryChanged &&
                    intent !is SearchIntent.QueryCleared &&
                    intent !is SearchIntent.SearchOpened &&
                    intent !is SearchIntent.SearchClosed
            }
            6 -> {
                val model = p1 as BalanceWithStatusModel
                val balance = model.balance.balance
                val promotionalBalance = model.balance.promotionalBalance
                // Both amounts are copied from the nested balance object, and the third argument
                // is always true here.
                AccountBalance(balance, promotionalBalance, true)
            }
            else -> {
                // The argument may be null, and this branch returns Unit whatever it receives.
                val offset = p1 as Offset?
                Unit
            }
        }
    }
}
