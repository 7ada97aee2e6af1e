/*
 * Bundles eight numbered callbacks plus a fallback into one function object selected by kind. Each
 * branch casts the stored target to its expected type, then builds a dependency component,
 * computes a small value, or performs an action returning Unit. Kind 0 assembles the time-out
 * banner injector that the registry binds to TimeOutBannerComponent. Any kind outside 0 to 7
 * builds the widget component from FeatureDefinitions.
 */
package app.providers2

import androidx.compose.runtime.MutableState
import app.di.GeneralServiceFactory
import app.di.portal.TimeOutApiFactory
import app.di.portal.TimeOutModule
import app.di.providers.ModuleFactory
import app.di.providers.ResourceFactory
import app.di.providers.ServiceFactory
import app.di.providers.ServiceFactory2
import app.di.providers2.SessionServiceFactory
import app.http.HttpResponseData
import app.network.NetworkAction
import app.network.NetworkConfigHolder
import app.network.component.NetworkComponentImpl
import app.network.modules.NetworkModule
import app.portal.Dimens
import velderio.definitions.FeatureDefinitions
import app.velderio.widgets.WidgetComponentImpl
import app.widgets.modules.WidgetModule
import obrevo.di.TimeOutBannerInjector
import androidx.compose.ui.unit.Dp
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl_Factory
import com.evdavio.feature.obrevo.ui.viewmodels.BaseFieldViewHolder
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerState
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutComposeFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlin.Unit

class ProviderLambda(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val targetValue = target
        when (kind) {
            0 -> {
                val appComponent = (targetValue as ProviderRegistry).component
                // One TimeOutModule instance is shared by the API factory, the repository's
                // general service factory and the session service factory.
                val y = TimeOutModule()
                val m = TimeOutBannerInjector()
                val b = TimeOutBannerInjector.SessionProvider(appComponent)
                val c = TimeOutApiFactory(y, b)
                val d = TimeOutBannerInjector.WebSocketProvider(appComponent)
                // The repository factory combines the session-backed API factory with a service
                // factory built from the web-socket provider.
                val f = TimeoutRepositoryImpl_Factory.create(c, GeneralServiceFactory(y, d, 1))
                val l = SessionServiceFactory(y, f, 1)
                val o = ResourceFactory(l, 0)
                val q = ServiceFactory2(l, 0)
                val r = ServiceFactory(l, 0)
                val a = TimeOutBannerInjector.AccountManagerProvider(appComponent)
                val t = ModuleFactory(a, 0)
                // All four factories are set on the injector before it is returned. Three of them
                // share the session service factory l, and the fourth comes from the
                // account-manager provider.
                m.viewModels = BaseFieldViewHolder(o, q, r, t)
                return m
            }
            1 -> {
                (targetValue as NetworkAction).invoke()
                return Unit
            }
            2 -> {
                val appComponent = (targetValue as NetworkConfigHolder).component
                val i = NetworkComponentImpl(appComponent)
                return i
            }
            3 -> {
                val b1: Float
                // A shown banner that asks for padding uses the shared padding dimension;
                // otherwise the result is zero dp.
                if ((targetValue as TimeOutBannerState.Shown).showPadding) {
                    b1 = Dimens.padding
                } else {
                    b1 = 0f
                }
                return Dp(b1)
            }
            4 -> {
                val activity = (targetValue as TimeOutComposeFragment).getHostActivity()
                // A fragment with no host activity does nothing here and still returns Unit.
                if (activity != null) {
                    activity.finish()
                }
                return Unit
            }
            5 -> {
                (targetValue as MutableState<Any?>).value = true
                return Unit
            }
            6 -> {
                // A missing Content-Type header gives null. A malformed value also gives null,
                // because toMediaTypeOrNull returns null instead of throwing.
                val s = (targetValue as HttpResponseData).headers.get("Content-Type")
                if (s != null) {
                    return s.toMediaTypeOrNull()
                }
                return null
            }
            7 -> {
                (targetValue as () -> Unit).invoke()
                return Unit
            }
        }
        // Any unmatched kind, including negative ones, lands here, so the target must be
        // FeatureDefinitions or the cast throws.
        val a = (targetValue as FeatureDefinitions).component
        val c = NetworkModule(13)
        val g = WidgetModule(10)
        val h = WidgetComponentImpl(g, c, a)
        return h
    }
}
