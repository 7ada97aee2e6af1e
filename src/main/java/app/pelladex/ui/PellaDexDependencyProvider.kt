/*
 * Acts as a no-argument function object that switches on type each time it is invoked and returns
 * one value built from or read from source. It can return a selection list presenter built from
 * fragment arguments, one of three Dagger components wired to an app component, an activity-scoped
 * view model, a cashier listener or a deep-link handler. Branches 3, 7 and 8 run side effects
 * instead and return Unit. The class caches nothing, so branches 0, 1, 2 and the fallback
 * construct a new object on every call. source must have the type the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
package app.pelladex.ui

import android.os.Parcelable
import app.adapters.AccountModule
import app.jalvedor.di.JalvedorBindings
import app.di.portal.ConfigBuilder
import app.di.portal.LossLimitModule
import app.di.providers2.ColorUtils
import app.providers2.ProviderRegistry
import app.velderio.pelladex.SelectionListPresenter
import app.util.MiscUtils
import app.widgets.di.DaggerSyreVikWidgetComponentImpl_SyreVikWidgetComponent
import betslipfeature.DaggerJalvedorFeatureComponent
import betslipservice.JalvedorServiceModule
import leaderboard.LeaderboardLCEView
import modules.ModuleProvider
import obrevo.di.DaggerObbeVikInjectorImpl_ObbeVikApiComponent
import velderio.definitions.FeatureDefinitions
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.core.deeplinks.ui.DeepLinkDispatcherActivity
import com.evdavio.feature.account.ui.presentation.views.listeners.LoadingDataCashierListener
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter
import com.evdavio.feature.cashier.ui.views.fragments.GridCashierFragment
import com.evdavio.feature.renbelor.zone.ui.presentation.contract.ZoneEvent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFullListDialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies one of several lazily created dependencies, chosen by [type].
 */
class PellaDexDependencyProvider(
    private val source: Any,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val fragment = source as PellaDexFullListDialogFragment
                // Missing arguments or a missing ARG_OPTIONS list give an empty option collection
                // rather than null.
                val options: Collection<Parcelable> =
                    fragment.arguments?.getParcelableArrayList<Parcelable>("ARG_OPTIONS") ?: emptyList()
                // The preselected index is -1 both when the key is absent and when the fragment
                // has no arguments.
                return SelectionListPresenter(
                    fragment.arguments?.getInt("ARG_ITEM_PRESELECTED", -1) ?: -1,
                    options
                )
            }

            1 -> {
                val appComponent = (source as ProviderRegistry).component
                return DaggerObbeVikInjectorImpl_ObbeVikApiComponent(
                    LossLimitModule(),
                    ConfigBuilder(),
                    appComponent
                )
            }

            2 -> {
                val appComponent = (source as JalvedorBindings).component
                return DaggerJalvedorFeatureComponent(
                    AccountModule(7),
                    JalvedorServiceModule(7),
                    MiscUtils(),
                    ModuleProvider(7),
                    appComponent
                )
            }

            3 -> {
                // Tells the callback the zone was dismissed; the caller only gets Unit back.
                val callback = source as (ZoneEvent) -> Unit
                callback(ZoneEvent.Dismissed)
                return Unit
            }

            4 -> {
                val fragment = source as TimeOutFragment
                val factory = fragment.vmFactory
                val activity = fragment.requireActivity()
                // The view model is scoped to the activity, not the fragment. Every fragment of
                // that activity asking for TimeOutViewModel through this provider gets the same
                // instance.
                return ViewModelProvider(
                    activity,
                    factory
                ).get(TimeOutViewModel::class.java)
            }

            5 -> {
                val fragment = source as GridCashierFragment
                // The fragment's context must itself implement LoadingDataCashierListener, or this
                // cast throws.
                return fragment.requireContext() as LoadingDataCashierListener
            }

            6 -> {
                val activity = source as DeepLinkDispatcherActivity
                // Returns whatever handler the activity's deepLinkNavigator creates.
                return activity.deepLinkNavigator.createHandler()
            }

            7 -> {
                val presenter = source as LeaderboardPresenter
                (presenter.data as LeaderboardLCEView?)?.update()
                presenter.loadLeaderboard()
                return Unit
            }

            8 -> {
                // Runs the wrapped callback, throws away its result and always returns Unit.
                val callback = source as () -> Any?
                callback()
                return Unit
            }

            else -> {
                // Any type outside 0..8, including negative values, builds the widget component
                // here.
                val appComponent = (source as FeatureDefinitions).component
                return DaggerSyreVikWidgetComponentImpl_SyreVikWidgetComponent(
                    ColorUtils(0),
                    ModuleProvider(13),
                    PushGatewayServiceModule(),
                    appComponent
                )
            }
        }
    }
}
