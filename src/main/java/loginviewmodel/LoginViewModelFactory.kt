package loginviewmodel

import factories.ApiBoundFactory
import factories.DataSourceKindFactory
import factories.DataSourceReaderFactory
import factories.LicenceUseCaseFactory
import loginflow.ApiUseCaseFactory
import loginflow.PostLoginFactory
import mappers.DataSourceMapperFactory
import actions.ProviderActionFactory
import tracking.DataSourceTrackerFactory
import usecases.AccountUseCaseFactory
import usecases.DataSourceCommandFactory
import javax.inject.Provider

/** The login view model's binding: every binding of the login component the view model is built from. */
class LoginViewModelFactory(
    @JvmField val interactor: Provider<*>,
    @JvmField val dataSourceReader: DataSourceReaderFactory,
    @JvmField val dataSourceCommand: DataSourceCommandFactory,
    @JvmField val dataSourceMapper: DataSourceMapperFactory,
    @JvmField val dataSourceKind: DataSourceKindFactory,
    @JvmField val sessionResolver: Provider<*>,
    @JvmField val sharedContext: Provider<*>,
    @JvmField val accountUseCase: AccountUseCaseFactory,
    @JvmField val licenceUseCase: LicenceUseCaseFactory,
    @JvmField val resolverConfig: Provider<*>,
    @JvmField val postLogin: PostLoginFactory,
    @JvmField val apiUseCase: ApiUseCaseFactory,
    @JvmField val apiAction: ProviderActionFactory,
    @JvmField val apiBound: ApiBoundFactory,
    @JvmField val tracker: DataSourceTrackerFactory,
    @JvmField val viewModelExtras: Provider<*>,
)
