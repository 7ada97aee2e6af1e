/*
 * Packs fifteen numbered callbacks plus a fallback into one function object, with the kind given
 * at construction choosing the branch. Each branch casts the stored target to its expected type.
 * It then assembles a dependency component, returns a ready object, or performs a side effect and
 * returns Unit. Kind 6 builds a Coil memory cache sized from the device's memory class. Any kind
 * outside 0 to 14 builds the in-play widget component.
 */
package app.providers2

import app.account.ApiHolder
import app.account.di.AccountComponentImpl
import app.adapters.AccountModule
import app.jalvedor.JalvedorProviderFactory
import androidx.compose.runtime.MutableState
import app.config.ConfigModule
import app.data.DataSourceFactory
import app.di.factories2.CommonServiceFactory
import app.di.factories2.CommonUtils
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import app.di.providers3.ServiceProvider
import app.di4.ProviderCache
import app.events.UiEvent
import app.features.di.FeatureComponentImpl
import app.features.di.FeatureInjector
import app.handlers.DebugLogger
import app.network.modules.NetworkModule
import providers.SwitchingProvider
import app.search.SearchNavigator
import app.services.ServiceHolder
import app.services.di.ServiceInjector
import app.shared.SharedModule
import velderio.definitions.FeatureDefinitions
import app.time.ClockProvider
import app.translations.MyAccountTranslations
import app.ui.color.ColorResolver
import app.ui.custom.ThemedView
import app.ui.messages.AndroidMessenger
import app.util3.SupportModule
import app.widgets.di.InPlayWidgetComponentImpl
import obrevo.di.GamblingSupportComponentImpl
import obrevo.di.ProviderInjector
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.cashier.ui.views.fragments.GridWithdrawFragment
import com.evdavio.core.deeplinks.ui.DeepLinkDispatcherActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter
import com.braintreepayments.api.t0_2
import com.google.android.gms.internal.measurement.Y1_2
import android.app.ActivityManager
import androidx.lifecycle.ViewModelProvider
import coil.memory.RealWeakMemoryCache
import java.lang.ref.WeakReference
import kotlin.Unit

class MiscLambda(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        var s1: String? = null
        val targetValue = target
        when (kind) {
            0 -> {
                // The registry binds this branch to CancelWithdrawalFragmentInjectorMarker with
                // itself as the target; fresh builders and the app component go into the
                // gambling-support component, which is then wrapped with a support module.
                val a = (targetValue as ProviderRegistry).component
                val l = ClientBuilder()
                val c = ConfigBuilder()
                val v = AccountModule(2)
                val h = GamblingSupportComponentImpl(l, c, v, a)
                val n = SupportModule(2)
                val e = ProviderInjector(h, n)
                return e
            }
            1 -> {
                val b1 = (targetValue as PinBlockFragment).viewModel
                // The view model is marked as dismissed before the PIN block's visibility is set
                // to false.
                b1.dismissed = true
                b1.pinBlockVisible.postValue(false)
                return Unit
            }
            2 -> {
                val b = targetValue as TimeOutFragment.ConfirmationDialog
                // Scoped to the host activity rather than the dialog, so the dialog gets the same
                // TimeOutViewModel instance as any other owner in that activity asking for this
                // class.
                return ViewModelProvider(b.requireActivity(), b.vmFactory).get(TimeOutViewModel::class.java)
            }
            3 -> {
                // The colour is resolved through the view's context, so that context's theme
                // decides the value.
                return ColorResolver.getColor((targetValue as ThemedView).getContext(), 2131107535)
            }
            4 -> {
                val q = targetValue as MutableState<Any?>
                // Flips a Boolean state; a null or non-Boolean value makes the cast throw.
                q.value = !(q.value as Boolean)
                return Unit
            }
            5 -> {
                val a1 = (targetValue as ApiHolder).component
                val h1 = SharedModule(11)
                val a2 = CommonUtils(10)
                val t = ConfigModule(8)
                val a3 = CommonUtils(6)
                val y = Y1_2(4)
                val d = ClockProvider(6)
                val t2 = ConfigModule(2)
                // The ApiHolder's component goes last, after seven freshly built modules.
                val d2 = AccountComponentImpl(h1, a2, t, a3, y, d, t2, a1)
                return d2
            }
            6 -> {
                // Memory cache sized as a share of the app's memory class, smaller on low-RAM devices
                val a1 = (targetValue as coil.b_2.a_2).a
                val a2 = MyAccountTranslations.bitmapConfigs
                var d = 0.2
                // If the ActivityManager lookup throws, the exception is swallowed and the 0.2
                // share stays.
                try {
                    val o = ColorResolver.getSystemService(a1, ActivityManager::class.java) as ActivityManager
                    if (o.isLowRamDevice()) {
                        d = 0.15
                    }
                } catch (e2: Exception) {
                }
                val m = RealWeakMemoryCache()
                val i: Int
                if (d > 0.0) {
                    val a3 = MyAccountTranslations.bitmapConfigs
                    // 256 is the fallback memory class, in megabytes, used when the lookup below
                    // throws.
                    var memoryClass = 256
                    try {
                        val o2 = ColorResolver.getSystemService(a1, ActivityManager::class.java) as ActivityManager
                        // When this bit of the application flags is set, the large memory class is
                        // used instead of the normal one.
                        if ((a1.getApplicationInfo().flags and 1048576) != 0) {
                            memoryClass = o2.getLargeMemoryClass()
                        } else {
                            memoryClass = o2.getMemoryClass()
                        }
                    } catch (e3: Exception) {
                    }
                    val d3 = 1024.0
                    // Converts the share of megabytes to bytes. With a memory class of 256, 0.2 ×
                    // 256 × 1024 × 1024 = 53687091.2, truncated to 53687091. On a low-RAM device,
                    // 0.15 gives 40265318.
                    i = (d * memoryClass * d3 * d3).toInt()
                } else {
                    i = 0
                }
                val d4: Int = i
                val d5: coil.memory.d_2
                // A positive byte count goes to c_2 together with the weak cache; otherwise a_2
                // receives only the weak cache. Either result is then combined with that same weak
                // cache in b_2.
                if (d4 > 0) {
                    d5 = coil.memory.c_2(d4, m)
                } else {
                    d5 = coil.memory.a_2(m)
                }
                return coil.memory.b_2(d5, m)
            }
            7 -> {
                (targetValue as () -> Unit).invoke()
                return Unit
            }
            8 -> {
                val e4 = (targetValue as GridWithdrawFragment).vmFactory
                // Returns the fragment's own factory instance, not a new one.
                return e4
            }
            9 -> {
                val b2 = targetValue as DeepLinkDispatcherActivity
                val intent = b2.getIntent()
                // Each extra is read on its own, and each read is guarded against a missing
                // intent.
                val s2 = if (intent != null) intent.getStringExtra("messageId") else null
                val intent1 = b2.getIntent()
                // With no intent, both the id and the message passed to the logger are null.
                DebugLogger.logMessage(s2, if (intent1 != null) intent1.getStringExtra("message") else s1)
                return Unit
            }
            10 -> {
                val b3 = targetValue as CashierActivity
                // The messenger holds the activity only weakly, so it does not keep a finished
                // activity from being garbage-collected.
                val weakRef = WeakReference(b3)
                return AndroidMessenger(weakRef)
            }
            11 -> {
                val a2 = (targetValue as ServiceHolder).component
                val a3 = CommonUtils(10)
                val c2 = NetworkModule(10)
                val d = ServiceInjector()
                val a4 = ServiceInjector.ComponentProvider(a2)
                val b3 = CommonServiceFactory(a3, a4, 3)
                // This one d2 is passed to both factories below, so they draw from the same
                // provider object.
                val d2 = ProviderCache.cached(ServiceProvider(c2, b3, 4))
                val f2 = JalvedorProviderFactory(d2, 2)
                val r = DataSourceFactory(d2)
                // The provider is set on the injector before it is returned, so callers of this
                // branch receive it already wired.
                d.provider = SwitchingProvider(f2, r, 4)
                return d
            }
            12 -> {
                (targetValue as LeaderboardPresenter).reload()
                return Unit
            }
            13 -> {
                val a5 = (targetValue as FeatureInjector).component
                val p = SearchNavigator(13)
                val a6 = FeatureComponentImpl(p, a5)
                return a6
            }
            14 -> {
                val a7 = UiEvent.Dismiss
                (targetValue as (UiEvent) -> Unit).invoke(a7)
                return Unit
            }
        }
        // Any kind not matched above lands here, so the target must then be FeatureDefinitions or
        // the cast throws.
        val a8 = (targetValue as FeatureDefinitions).component
        val t3 = t0_2(1)
        val g = InPlayWidgetComponentImpl(t3, a8)
        return g
    }
}
