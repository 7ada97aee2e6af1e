/*
 * Packs nine unrelated single-argument functions into one class, with the branch chosen by the
 * kind fixed at construction. Branches 3 and 5 add definitions to a Koin Module. The other
 * branches convert or wrap the argument, look up a view model, or do nothing. Each branch casts
 * value to the type it expects, so an argument of another type throws ClassCastException. Kinds
 * above 7 all fall through to reading the payload of an AccountDetailsResponseModel.
 */
package app.compose.lambdas

import android.content.Context
import app.account.data.AccountApiClient
import app.account.domain.AccountManager
import app.account.domain.AccountRepository
import app.account.domain.AccountSession
import app.account.domain.AccountState
import app.account.domain.AccountUpdatesUseCase
import app.account.domain.AccountsUpdateFlow
import app.auth.di.AuthModuleKey
import app.inject.account.AccountApiDefinition
import app.inject.account.AccountManagerDefinition
import app.inject.account.AccountSessionDefinition
import app.inject.account.AccountStateFactory
import app.inject.account.AccountUpdatesFlowFactory
import app.inject.account.AccountUpdatesUseCaseFactory
import app.inject.account.ModuleDefinitionFunction
import app.inject.api.ApiFactories
import app.inject.selfclose.SelfCloseViewModelFactory
import app.locator.ServiceLocator
import com.evdavio.apiclient.data.models.account.details.AccountDetailsResponseModel
import com.evdavio.feature.account.core.domain.api.AccountApi
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseViewModel
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.mvi.search.results.FavouriteSwitched
import com.evdavio.feature.footer.ui.views.FooterView
import org.koin.core.module.Module

// Several unrelated single-argument functions, selected by kind.
class DispatchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Returns the Int unchanged.
            0 -> return (value as Int).toInt()
            // Ignores value and returns viewModel() of the AuthModuleKey taken from
            // ServiceLocator.instance.
            1 -> return (ServiceLocator.get(ServiceLocator.instance, AuthModuleKey::class.java) as AuthModuleKey).viewModel()
            // Ignores value and returns Unit without side effects.
            2 -> return Unit
            3 -> {
                val module = value as Module
                // As a Koin factory, a new AccountSelfCloseViewModel is built on every resolution.
                module.factory<AccountSelfCloseViewModel>(definition = SelfCloseViewModelFactory())
                return Unit
            }
            // Returns true for a non-empty list and false for an empty one.
            4 -> return !(value as List<Any?>).isEmpty()
            5 -> {
                val module = value as Module
                // Koin factory definitions build a new instance per request, while single ones
                // share one instance per container. Here AccountApi and AccountState are
                // factories, and the other six types are singles.
                module.factory<AccountApi>(definition = ApiFactories(1))
                module.single<AccountUpdatesUseCase>(definition = AccountUpdatesUseCaseFactory())
                module.single<AccountsUpdateFlow>(definition = AccountUpdatesFlowFactory())
                module.single<AccountRepository>(definition = ModuleDefinitionFunction(0))
                module.factory<AccountState>(definition = AccountStateFactory())
                module.single<AccountManager>(definition = AccountManagerDefinition())
                module.single<AccountSession>(definition = AccountSessionDefinition())
                module.single<AccountApiClient>(definition = AccountApiDefinition())
                return Unit
            }
            // Builds a new FooterView from the given Context, with null as the second argument.
            6 -> return FooterView(value as Context, null)
            7 -> {
                val favouriteGameData = value as SwitchFavouriteGameData
                // Copies gameId and isFavourite into the event; no other fields are carried over.
                return FavouriteSwitched(
                    favouriteGameData.gameId,
                    favouriteGameData.isFavourite
                )
            }
            else -> return (value as AccountDetailsResponseModel).payload
        }
    }
}
