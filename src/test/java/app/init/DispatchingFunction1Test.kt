package app.init

import cta.CtaNavigator
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LocalStorage

@RunWith(RobolectricTestRunner::class)
class DispatchingFunction1Test {

    @After
    fun stop() = stopKoin()

    @Test
    fun theStartsKoinModulesHandOutTheAppWideSingles() {
        // As the Application starts Koin.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            DispatchingFunction1(0)(this)
        }.koin

        assertSame(koin.get<CtaNavigator>(), koin.get<CtaNavigator>())
        assertSame(koin.get<LocalStorage>(), koin.get<LocalStorage>())
    }
}
