/*
 * Runs one of twelve branches, chosen by an integer kind, each time it is invoked. Each branch
 * either builds a value from the target or acts on it and returns Unit. The target must have the
 * type its branch casts to, or invoke throws ClassCastException. Nothing is cached, so every call
 * builds a new value or repeats the side effect.
 */
package app.di2

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.obbevik.ObbeVikComponent
import app.portal.PortalDefaults
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment
import com.evdavio.feature.auth.ui.activities.PinSetupActivity
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.obrevo.ui.viewmodels.StakeViewModel
import okhttp3.CacheControl
import androidx.compose.ui.unit.Dp
import app.auth.cta.CallToAction as CtaAction
import app.di.portal.ConfigBuilder
import app.registration.WebViewFragment2
import calrinex.di.CalriNexFiltersComponent
import com.evdavio.bettingapp.R
import network.NetworkModule
import ui.DensityHelper
import velderio.definitions.FeatureDefinitions

// Produces one of several values on demand; [kind] selects which one and how [target] is used.
internal class DependencyFactory<out T : Any>(
    private val target: Any,
    private val kind: Int,
) : () -> T {
    /**
     * The erased `as T` casts are not checked here, so a mismatched T fails only where the caller
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            // Builds a new component on every call, using the bindings' component.
            0 -> {
                val bindings = target as AuthBindings
                ObbeVikComponent(ObbeVikModule(), bindings.component) as T
            }
            // Runs the stored action again on each invoke.
            1 -> {
                val action = target as () -> Unit
                action()
                Unit as T
            }
            2 -> {
                val registry = target as ProviderRegistry
                val appComponent = registry.appComponent
                (StakeLimitsInjectorImpl(
                    CasinoDataSource(),
                    ConfigBuilder(),
                    appComponent,
                )
                ) as T
            }
            // The provider is scoped to the host activity, so fragments of that activity using the
            // same factory get one shared view model. requireActivity throws if the fragment is
            // detached.
            3 -> {
                val fragment = target as WebViewFragment2
                val activity = fragment.requireActivity()
                val vmProvider = ViewModelProvider(activity, fragment.viewModelFactory)
                vmProvider.get(AuthenticationViewModel::class.java) as T
            }
            4 -> {
                val bindings = target as ServiceBindings
                NetworkInterceptor(bindings.networkConfig) as T
            }
            5 -> {
                val option = target as StakeViewModel.Option
                // A selected option gets PortalDefaults.SELECTED_WIDTH dp, and an unselected one
                // gets 0 dp.
                val width = if (option.selected) PortalDefaults.SELECTED_WIDTH else 0F
                Dp(width) as T
            }
            6 -> {
                val view = target as View
                val context = view.context
                // getDimension returns pixels as a float, and toInt truncates it; for example,
                // 48.75 becomes 48.
                context.resources.getDimension(R.dimen.portal_price_selection_height).toInt() as T
            }
            7 -> {
                // Only clears the flag; it never sets it to true.
                val state = target as MutableState<Boolean>
                state.value = false
                Unit as T
            }
            8 -> {
                KYCCurrentAddressFragment.createLazyValue(target as KYCCurrentAddressFragment) as T
            }
            9 -> {
                val navController = target as NavHostController
                navController.navigate("referral-list")
                Unit as T
            }
            10 ->
                CacheControl.parse((target as CacheHeaderProvider).headers) as T
            11 -> {
                val intent = (target as PinSetupActivity).intent
                // A null intent and a missing CTA extra both end in the IllegalStateException
                // below.
                val parcelableExtra = intent?.getParcelableExtra<CtaAction>("CTA")
                (parcelableExtra ?: throw IllegalStateException("missing extra: CTA")) as T
            }
            else -> {
                // Every kind not matched above, including negative values and values above 11,
                // falls through to this branch.
                val definitions = target as FeatureDefinitions
                val appComponent = definitions.component
                val networkModule = NetworkModule()
                val densityHelper = DensityHelper()
                (CalriNexFiltersComponent(
                    densityHelper,
                    networkModule,
                    appComponent,
                )
                ) as T
            }
        }
}
