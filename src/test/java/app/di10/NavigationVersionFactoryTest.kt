/*
 * Builds NavigationVersionFactory from a KoinProvider over the test application and from a
 * provider that returns a chosen Context. It then checks the version name the factory yields: the
 * package manager's value for the app's own package, or a fixed fallback when the package is
 * unknown.
 */
package app.di10

import android.content.Context
import android.content.ContextWrapper
import app.di4.Provider2
import app.init.AppContext
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class NavigationVersionFactoryTest {

    @After
    fun stop() { stopKoin() }

    private fun versionOf(app: AppContext, context: Context) =
        NavigationVersionFactory(KoinProvider(app), object : Provider2<Any> { override fun get() = context }, 1).get()

    @Test
    fun theVersionNameIsThePackagesOrTheBuiltInOneWhenThePackageIsUnknown() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        // The Robolectric package manager shadow lets the test set the installed version name
        // directly.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "7.1.0"
        assertEquals("7.1.0", versionOf(app, app))

        // Reporting a package name that is not installed makes the package lookup fail, which
        // sends the factory to its built-in value.
        val unknown = object : ContextWrapper(app) { override fun getPackageName() = "no.such.app" }
        assertEquals("6.44.2.17333175", versionOf(app, unknown))
    }
}
