package appproviders

import app.di10.KoinProvider
import cta.CtaNavigator
import org.koin.core.component.get
import javax.inject.Provider

/** Provides the app's one [CtaNavigator], the Koin single that [module] reaches. */
class CtaNavigatorFactory(val module: KoinProvider) : Provider<CtaNavigator> {

    override fun get(): CtaNavigator = provideCtaNavigator(module)

    companion object {
        @JvmStatic
        fun provideCtaNavigator(module: KoinProvider): CtaNavigator = module.get()
    }
}
