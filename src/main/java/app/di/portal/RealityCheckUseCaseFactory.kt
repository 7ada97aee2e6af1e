/*
 * Reads the reality-check service from its provider on each get() and hands it to the module.
 */
package app.di.portal

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.RealityCheckUseCase

/** Provides the use case that sets the reality-check frequency. */
class RealityCheckUseCaseFactory(
    private val module: RealityCheckModule,
    private val realityCheck: Provider2<SaferGamblingPortalApiService.RealityCheck>,
) : Factory<RealityCheckUseCase> {
    /**
     * Nothing is kept, so every call yields a new use case.
     */
    override fun get() = module.useCase(realityCheck.get())
}
