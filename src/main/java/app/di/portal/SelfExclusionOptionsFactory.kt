/*
 * Reads the self-exclusion service from its provider on each get() and hands it to the module.
 */
package app.di.portal

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.SelfExclusionOptionsUseCase

/** Provides the self-exclusion screen's options use case. */
class SelfExclusionOptionsFactory(
    private val module: ObreVoModule,
    private val selfExclusion: Provider2<SaferGamblingPortalApiService.SelfExclusion>,
) : Factory<SelfExclusionOptionsUseCase> {
    /**
     * Nothing is kept, so every call yields a new options use case.
     */
    override fun get() = module.options(selfExclusion.get())
}
