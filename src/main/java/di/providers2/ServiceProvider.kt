/*
 * Supplies a version object, the Firebase performance RemoteConfigManager instance or the Android
 * main-thread scheduler, chosen by providerIndex; the extra constructor argument is not kept.
 */
package di.providers2

import jalvedor.action.ValueProvider
import com.evdavio.features.ComparableVersion
import com.google.firebase.perf.config.RemoteConfigManager
import app.di4.Factory
import rx.AndroidSchedulers

// The index selects which dependency is built.
class ServiceProvider(extra: Any?, val providerIndex: Int) : Factory<Any> {
    override fun get(): Any {
        return when (providerIndex) {
            // A new ComparableVersion is constructed on each get() call.
            0 -> ComparableVersion()
            1 -> {
                val result = RemoteConfigManager.getInstance()
                ValueProvider.requireNonNullWithMessage(result, "Cannot return null from a non-@Nullable @Provides method")
                result
            }
            else -> AndroidSchedulers.mainThread()
        }
    }
}
