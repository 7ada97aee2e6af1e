/*
 * Starts the global Koin with the app's main module. It then checks that AccountManagerProvider,
 * built with two different kinds of argument, hands back objects from that graph. One is the
 * AccountManagerProxy that Koin holds. The other is a FeatureToggleProvider whose featureFlag is
 * the FeatureFlag singleton.
 */
package di.providers2

import app.koin.KoinModules
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import flagged.FeatureToggleProvider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountManagerProviderTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theAccountManagerAndTheFlagsComeFromTheStartsKoinModule() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(KoinModules.koinMainModule)
        }.koin

        // assertSame requires the provider to return the very instance Koin holds, not a new
        // proxy.
        assertSame(koin.get<AccountManagerProxy>(), AccountManagerProvider(AccountManagerModule()).get())
        val toggles = AccountManagerProvider(KoinAccess(), FeatureFlagProvider(KoinAccess(), 0)).get() as FeatureToggleProvider
        assertSame(FeatureFlag.getInstance(), toggles.featureFlag)
    }
}
