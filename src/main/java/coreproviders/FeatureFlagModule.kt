package coreproviders

import com.evdavio.feature.flags.FeatureFlag
import org.koin.core.component.KoinComponent

/** The feature-flag module of the app's DI: the flags it hands out are Koin's single. */
class FeatureFlagModule : KoinComponent {
    companion object {
        /** The app's one feature flags. */
        @JvmStatic
        fun featureFlag(module: FeatureFlagModule): FeatureFlag = FeatureFlag.getInstance()
    }
}
