/*
 * Supplies one object per call, with t selecting the branch and m its input, cast to the type that
 * branch needs. Branches 0 to 8 return factories, a one-element parameter holder, a country prefix
 * adapter, network and service modules, an activity-scoped view model or a tab view, except branch
 * 6, which presses back. Any other t invokes m as a function.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider

import com.evdavio.components.tabs.MainTabsView
import com.evdavio.core.view.mobile.dialogs.SelectMobileNumberPrefixDialog
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseActivity
import com.evdavio.feature.cashier.ui.views.fragments.CashierGuideFragment
import com.evdavio.feature.cashier.ui.views.fragments.child.CashierMethodListFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment
import com.google.android.gms.internal.measurement.Y1_2

import java.util.Objects

import app.support.UtilityDispatcher
import app.mobile.prefix.CountryPrefixAdapter
import api.RetrofitModule
import holder.NetworkConfigHolder
import org.koin.core.parameter.ParametersHolder
import services.ServiceFactory
import services.ServiceHolder

public class ProviderLambda(
    @JvmField public val m: Any?,
    @JvmField public val t: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (t) {
        0 -> (m as CashierMethodListFragment).vmFactory
        1 -> ParametersHolder(arrayOf<Any?>(m as String).toMutableList())
        2 -> {
            val dialog = m as SelectMobileNumberPrefixDialog
            // The adapter holds a bound reference to this dialog's onCountrySelected.
            CountryPrefixAdapter(dialog::onCountrySelected)
        }
        3 -> {
            val networkConfig = (m as NetworkConfigHolder).networkConfig
            Objects.requireNonNull(networkConfig)
            RetrofitModule(Y1_2(3), networkConfig)
        }
        4 -> {
            val serviceModule = (m as ServiceHolder).serviceModule
            Objects.requireNonNull(serviceModule)
            ServiceFactory(UtilityDispatcher(5), serviceModule)
        }
        5 -> {
            val fragment = m as TimeOutBannerFragment
            val factory = fragment.viewModelFactory
            // Scoped to the activity, so fragments in the same activity get one shared view model
            // instance.
            ViewModelProvider(fragment.requireActivity(), factory).get(TimeOutBannerViewModel::class.java)
        }
        6 -> {
            (m as AccountSelfCloseActivity).onBackPressedDispatcher.onBackPressed()
            Unit
        }
        7 -> (m as CashierGuideFragment).vmFactory
        // Null when the fragment is not attached to an activity or no view has that id.
        8 -> (m as CasinoHomeFragment).activity?.findViewById<MainTabsView>(2131429324)
        else -> {
            (m as Function0<*>).invoke()
            Unit
        }
    }
}
