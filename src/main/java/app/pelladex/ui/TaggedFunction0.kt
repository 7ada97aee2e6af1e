/*
 * Bundles unrelated deferred actions behind one zero-argument function: the constructor stores a
 * payload and an integer tag, and invoke runs the branch for that tag. Each branch casts the
 * payload to the one type it expects, so the tag fixes both the payload type required and what is
 * returned, such as an Int, a nullable view, a component or Unit. A mismatched payload fails only
 * when invoke runs, with a ClassCastException.
 */
package app.pelladex.ui

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.auth.di.AuthComponent
import app.auth.host.ComponentHost
import app.pelladex.providers.PellaDexProviderFactoryModule
import app.di.components.NetworkComponent
import upload.SearchDependencies
import app.di.modules.NetworkModule
import app.di.providers4.ServiceBindings
import app.feature.di.FeatureComponent
import app.feature.modules.FeatureModule
import app.screens.ProfitAndLossModule
import app.screens.di.ProfitAndLossComponent
import app.screens.providers.ProfitAndLossProviders
import search.factory.SearchModule
import app.search.providers.SearchProviderModule
import velderio.definitions.FeatureDefinitions
import app.util.MiscUtils
import app.ui.messages.AndroidMessenger
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.feature.account.ui.presentation.views.dialogs.CustomerConsentDialogFragment
import com.evdavio.feature.auth.domain.data.repository.PostLoginFinishRepository
import com.evdavio.feature.auth.ui.activities.BaseAuthActivity
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.EventLevelPresenter
import login.ui.LoginViewModel
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.math.roundToLong

class TaggedFunction0(
    private val payload: Any?,
    private val tag: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val f = payload as SelectionFragment
                // The Float height over the Int row height is truncated, so 600f / 48 = 12.5 gives
                // 12; a row height truncating to 0 makes the quotient infinite, and toInt then
                // returns Int.MAX_VALUE.
                val maxHeight = f.errorTextHeight.value.toFloat()
                // Passing true for resolveRefs follows theme references to the final dimension;
                // with a null activity both lookups are skipped and the defaults remain.
                val typedValue = TypedValue()
                f.activity?.theme?.resolveAttribute(
                    android.R.attr.listPreferredItemHeightSmall,
                    typedValue,
                    true
                )
                val displayMetrics = DisplayMetrics()
                f.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // Number of small list rows that fit into the available height
                maxHeight.div(typedValue.getDimension(displayMetrics).toInt()).toInt()
            }
            1 -> {
                val fragment: ResetPasswordFragment = payload as ResetPasswordFragment
                // Null when the fragment has no view or the container id is not found in it.
                fragment.view?.findViewById<ViewGroup>(R.id.registration_about_you_container)
            }

            2 -> {
                val networkConfig = (payload as ServiceBindings).component
                // A new NetworkComponent is built on every invoke; nothing is cached.
                NetworkComponent(NetworkModule(9), networkConfig)
            }
            3 -> (payload as LoginViewModel).state
            4 -> {
                val presenter = payload as EventLevelPresenter
                // Countdown to the start of the first matching upcoming event
                val event = presenter.upcomingEvents.firstOrNull { presenter.isCurrentEvent(it.id) }
                // With no matching event, neither the view nor the disposable is touched.
                if (event != null) {
                    val now = Date()
                    // Milliseconds to the start; a start already passed gives a negative value and
                    // takes the finished branch.
                    val remaining = (event.startTime.time - now.time).toFloat().roundToLong()
                    if (remaining <= 1000L) {
                        presenter.countdownDisposable.dispose()
                        presenter.view?.showCountdown(String.format("%02d:%02d", 0, 0))
                    } else {
                        // Integer division splits whole seconds, and minutes are not capped, so
                        // 125400 ms shows 02:05 and 3700000 ms shows 61:40.
                        val totalSeconds = (remaining / 1000).toInt()
                        val minutes = totalSeconds / 60
                        val seconds = totalSeconds % 60
                        presenter.view?.showCountdown(String.format("%02d:%02d", minutes, seconds))
                    }
                }
                Unit
            }
            5 -> {
                val f = payload as TimeOutBannerFragment.ContentFragment
                val factory = f.vmFactory
                // Scoped to the activity, so every call in that activity gets the same
                // TimeOutViewModel instance.
                ViewModelProvider(
                    f.requireActivity(),
                    factory
                )[TimeOutViewModel::class.java]
            }

            // The Boolean from navigateUp is dropped.
            6 -> {
                (payload as NavController).navigateUp()
                Unit
            }
            // Tags 7 and 8 pass the payload to static helpers and return their results.
            7 -> CustomerConsentDialogFragment.buildConsent(payload as CustomerConsentDialogFragment)
            8 -> PostLoginFinishRepository.handleError(payload as Throwable)
            9 -> {
                val screenDeps = (payload as ProfitAndLossModule).component
                ProfitAndLossComponent(
                    profitAndLossProviders = ProfitAndLossProviders(10),
                    searchDependencies = SearchDependencies(12),
                    screenDeps = screenDeps
                )
            }
            // The WeakReference lets the activity be garbage collected while the messenger still
            // exists.
            10 -> AndroidMessenger(owner = WeakReference(payload as BaseAuthActivity))
            11 -> {
                val dependencies = (payload as ComponentHost).dependencies
                AuthComponent(common = MiscUtils(), context = dependencies)
            }
            // The payload must be a zero-argument function; its result is dropped.
            12 -> {
                (payload as () -> Any?).invoke()
                Unit
            }
            else -> {
                // Every tag outside 0 to 12, negatives included, lands here and builds a new
                // FeatureComponent.
                val velderioSingletons = (payload as FeatureDefinitions).component
                FeatureComponent(
                    searchDependencies = SearchDependencies(0),
                    searchModule = SearchModule(13),
                    searchProviderModule = SearchProviderModule(9),
                    pellaDexProviderFactoryModule = PellaDexProviderFactoryModule(),
                    featureModule = FeatureModule(),
                    pushGatewayServiceModule = PushGatewayServiceModule(),
                    velderioSingletons = velderioSingletons
                )
            }
        }
    }
}
