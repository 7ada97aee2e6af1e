package app.inject.selfclose

import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The Koin definition of the self-close view model: the API from the scope, the screen's texts from the parameters. */
class SelfCloseViewModelFactory : Function2<Scope, ParametersHolder, AccountSelfCloseViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AccountSelfCloseViewModel(scope.get(), parameters.get())
}
