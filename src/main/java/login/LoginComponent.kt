/*
 * Holds the login flow's bindings as lateinit fields that a builder assigns one by one, and each
 * must be set before it is read, since reading an unassigned one throws
 * UninitializedPropertyAccessException. Every nested provider hands back the single dependencies
 * object it was built with, so whichever provider a binding gets, it receives the holder's whole
 * dependencies and reads its part from there.
 */
package login

import actions.ProviderActionFactory
import app.di4.Provider2
import composite.PairedFactory
import factories.DataSourceKindFactory
import factories.DataSourceReaderFactory
import factories.LicenceUseCaseFactory
import loginflow.PostLoginFactory
import loginviewmodel.LoginViewModelFactory
import mappers.DataSourceMapperFactory
import postlogin.PostLoginStartFactory
import presentation.InteractorViewModelFactory
import usecases.AccountUseCaseFactory
import usecases.DataSourceCommandFactory
import javax.inject.Provider

/**
 * The login flow's component: the bindings its builder assigns one by one. The nested providers
 * hand out the holder's dependencies, from which each binding reads what it needs.
 */
class LoginComponent {
    /**
     * Fields typed Provider<*> yield Any? from get(), so their users fix the type, while the
     * factory-typed fields carry their own.
     */
    lateinit var apiClientProvider: Provider<*>
    lateinit var dataSourceProvider: Provider<*>
    lateinit var interactorProvider: Provider<*>
    lateinit var dataSourceReaderFactory: DataSourceReaderFactory
    lateinit var dataSourceCommandFactory: DataSourceCommandFactory
    lateinit var dataSourceMapperFactory: DataSourceMapperFactory
    lateinit var dataSourceKindFactory: DataSourceKindFactory
    lateinit var resolverConfigProvider: Provider<*>
    lateinit var sessionResolverProvider: Provider<*>
    lateinit var sharedContextProvider: Provider<*>
    lateinit var accountCredentialsProvider: Provider<*>
    lateinit var accountUseCaseFactory: AccountUseCaseFactory
    lateinit var licenceUseCaseFactory: LicenceUseCaseFactory
    lateinit var postLoginApiProvider: Provider<*>
    lateinit var postLoginStartFactory: PostLoginStartFactory
    lateinit var postLoginInputProvider: Provider<*>
    lateinit var loginSettingsProvider: Provider<*>
    lateinit var postLoginFactory: PostLoginFactory
    lateinit var loginViewModelFactory: LoginViewModelFactory
    lateinit var pairedFactory: PairedFactory
    lateinit var interactorActionFactory: ProviderActionFactory
    lateinit var interactorViewModelFactory: InteractorViewModelFactory

    /** Hands out the holder's [dependencies]. */
    abstract class DependencyProvider(@JvmField val dependencies: Any) : Provider2<Any> {
        /**
         * Returns the object given at construction, the same one on every call, with no lookup or
         * copy.
         */
        override fun get(): Any = dependencies
    }

    /**
     * These subclasses differ only in name, so a binding can ask for one by type while all of them
     * return the same dependencies.
     */
    class ApiClientProvider(dependencies: Any) : DependencyProvider(dependencies)
    class ResolverConfigProvider(dependencies: Any) : DependencyProvider(dependencies)
    class ResolverStateProvider(dependencies: Any) : DependencyProvider(dependencies)
    class ResolverOptionsProvider(dependencies: Any) : DependencyProvider(dependencies)
    class SharedContextProvider(dependencies: Any) : DependencyProvider(dependencies)
    class AccountSourceProvider(dependencies: Any) : DependencyProvider(dependencies)
    class AccountExtrasProvider(dependencies: Any) : DependencyProvider(dependencies)
    class AccountCredentialsProvider(dependencies: Any) : DependencyProvider(dependencies)
    class PostLoginInputProvider(dependencies: Any) : DependencyProvider(dependencies)
    class SettingsSourceProvider(dependencies: Any) : DependencyProvider(dependencies)
    class SettingsDefaultsProvider(dependencies: Any) : DependencyProvider(dependencies)
    class ViewModelExtrasProvider(dependencies: Any) : DependencyProvider(dependencies)
}
