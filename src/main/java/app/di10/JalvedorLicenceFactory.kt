/*
 * Yields either a jalvedor CTA handler or a LicenceRepositoryAdapter wrapped around the provider's
 * result, chosen by kind. The two-argument constructor gives kind 0 and the one-argument
 * constructor kind 1, so kind is never set directly.
 */
package app.di10

import app.di4.Factory
import app.di4.Provider2
import betslipui.JalvedorCtaHandler
import com.evdavio.feature.auth.domain.data.repository.LicenceRepository
import licence.LicenceRepositoryAdapter
import navigation.JalvedorNavigation

class JalvedorLicenceFactory : Factory<Any> {
    // 0 builds the jalvedor CTA handler, any other value the licence adapter
    val kind: Int
    val provider: Provider2<*>

    constructor(provider: Provider2<*>) {
        kind = 1
        this.provider = provider
    }

    constructor(koinProvider: KoinProvider, provider: Provider2<*>) {
        kind = 0
        this.provider = provider
    }

    override fun get(): Any {
        return when (kind) {
            // A new handler is made on every call.
            0 -> JalvedorCtaHandler(provider.get() as JalvedorNavigation)
            else -> LicenceRepositoryAdapter(provider.get() as LicenceRepository)
        }
    }
}
