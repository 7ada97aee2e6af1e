/*
 * Calls resolveApplication on the root scope of two standalone Koin applications. The one with an
 * Application single returns the registered app, while the empty one fails with a
 * ValidationException whose message points to androidContext().
 */
package app.di8

import android.app.Application
import app.di8.ApplicationResolver.resolveApplication
import app.error2.ValidationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationResolverTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun theKoinApplicationIsResolvedAndAMissingOneSaysToUseAndroidContext() {
        val app = RuntimeEnvironment.getApplication()
        // koinApplication builds a Koin instance without starting the global context, so no
        // stopKoin is needed.
        val withApp = koinApplication { modules(module { single<Application> { app } }) }.koin
        assertSame(app, withApp.scopeRegistry.rootScope.resolveApplication())

        // runCatching captures the failure so that its exact class, not just a subclass, can be
        // compared.
        val error = runCatching { koinApplication { }.koin.scopeRegistry.rootScope.resolveApplication() }.exceptionOrNull()
        assertEquals(ValidationException::class.java, error?.javaClass)
        assertEquals("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", error?.message)
    }
}
