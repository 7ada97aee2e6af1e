package usecases

import app.di4.Factory
import javax.inject.Provider

/**
 * The zone's account use case binding over the crack-the-code repository: get() hands out what
 * [repositoryProvider] yields. [accountManagerProvider] is the account manager the use case reads;
 * [bindingId] is the binding's index in the component, which uses 1.
 */
class AccountUseCaseFactory(
    private val repositoryProvider: Provider<*>,
    @JvmField val accountManagerProvider: Provider<*>,
    @JvmField val bindingId: Int,
) : Factory<Any> {
    /** The account extras the login component's binding also hands the use case; null for the zone's. */
    @JvmField var extrasProvider: Provider<*>? = null

    /** The login component's binding: the account [credentialsProvider] stands as the account manager. */
    constructor(
        repositoryProvider: Provider<*>,
        extrasProvider: Provider<*>,
        credentialsProvider: Provider<*>,
        bindingId: Int,
    ) : this(repositoryProvider, credentialsProvider, bindingId) {
        this.extrasProvider = extrasProvider
    }

    override fun get(): Any = repositoryProvider.get()!!
}
