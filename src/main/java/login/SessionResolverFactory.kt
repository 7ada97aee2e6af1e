package login

import app.di4.Factory
import resolvers.ResolverModule
import javax.inject.Provider

/** The login's session resolver binding: a [SessionResolver] over the config, state and options the dependencies give. */
class SessionResolverFactory(
    @JvmField val module: ResolverModule,
    private val config: Provider<*>,
    private val state: Provider<*>,
    private val options: Provider<*>,
) : Factory<SessionResolverFactory.SessionResolver> {
    override fun get() = SessionResolver(config.get(), state.get(), options.get())

    /** What the login's session is resolved from. */
    data class SessionResolver(val config: Any?, val state: Any?, val options: Any?)
}
