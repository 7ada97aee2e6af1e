/*
 * Bridges Koin to javax.inject: get() resolves FeatureFlag from Koin through [module] on every
 * call, and the static form can be called without an instance.
 */
package coreproviders

import com.evdavio.feature.flags.FeatureFlag
import org.koin.core.component.get
import javax.inject.Provider

/** Provides the app's [FeatureFlag] through [module]. */
class FeatureFlagFactory(val module: FeatureFlagModule) : Provider<FeatureFlag> {

    override fun get(): FeatureFlag = provideFeatureFlag(module)

    companion object {
        @JvmStatic
        fun provideFeatureFlag(module: FeatureFlagModule): FeatureFlag = module.get()
    }
}
