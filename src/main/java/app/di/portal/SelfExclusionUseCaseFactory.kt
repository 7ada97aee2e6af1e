/*
 * Reads the self-exclusion service from its provider on each get() and hands it to the module.
 */
package app.di.portal

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.SelfExclusionUseCase

/** Provides the self-exclusion use case. */
class SelfExclusionUseCaseFactory(
    private val module: ObreVoModule,
    private val selfExclusion: Provider2<SaferGamblingPortalApiService.SelfExclusion>,
) : Factory<SelfExclusionUseCase> {
    /**
     * Nothing is kept, so every call yields a new use case.
     */
    override fun get() = module.useCase(selfExclusion.get())
}
