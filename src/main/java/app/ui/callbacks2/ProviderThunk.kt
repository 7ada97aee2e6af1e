/*
 * Runs one of several zero-argument callbacks chosen by [idx] on [target]: it supplies a
 * view-model factory, messengers, a dependency component or an intent extra, or it runs a side
 * effect such as finishing an activity or requesting data. Value branches build a new object on
 * every call. Side-effect branches return Unit.
 */
package app.ui.callbacks2

import android.app.Activity
import android.content.Context
import app.activity.ActivityHolder
import app.clock.ClockProvider
import app.di.factories2.CommonUtils
import app.component.ActivityComponent
import app.config.ConfigModule
import app.core.CoreModule
import network.NetworkModule
import app.registration.RegistrationHost
import result.ResultModule
import app.search.SearchNavigator
import app.sections.AuthSection
import app.setup.SetupModule
import app.tracking.TrackingModule
import app.ui.messages.AndroidMessenger
import app.ui.callbacks2.ObbeVikDialogFragment as ComposeWidgets
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryIntent
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.velderio.ui.views.dialogs.horses.TimeformDataRaceOverviewDialogFragment
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.g0_2
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

/** Several zero-argument callbacks in one class; [idx] selects which one runs on [target]. */
class `ProviderThunk`(
    @JvmField val target: Any?,
    @JvmField val idx: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (idx) {
        0 -> (target as ComposeWidgets).viewModelFactory
        // The messenger holds the activity only weakly, so it does not keep the activity
        // reachable.
        1 -> AndroidMessenger(WeakReference((target as RegistrationHost).requireActivity()))
        2 -> AndroidMessenger(
            WeakReference(
                (target as RegistrationFragment).context
            )
        )

        3 -> {
            (target as Context as? Activity)?.finish()
            Unit
        }

        4 -> {
            val dependencies = (target as ActivityHolder).dependencies
            dependencies::class.java
            val setupModule = SetupModule(7)
            // Every call builds a new component with new module instances; only the holder's
            // dependencies are shared.
            ActivityComponent(
                Y1_2(3),
                g0_2(0),
                CommonUtils(10),
                NetworkModule(0),
                CoreModule(1),
                SearchNavigator(13),
                setupModule,
                ConfigModule(9),
                ClockProvider(7),
                ResultModule(),
                PushGatewayServiceModule(),
                TrackingModule(8),
                dependencies,
            )
        }

        5 -> {
            val fragment = target as CasinoCategoryFragment
            // Games are only requested while a connection is available.
            if (fragment.connectionHelper.isConnected()) {
                fragment.intents.onNext(
                    CasinoCategoryIntent.LoadGames(
                        fragment.categoryId,
                        fragment.categoryName,
                        (fragment.parentFragment as? CasinoHomeFragment)?.selectionStore?.selectedIds() ?: emptyList(),
                    )
                )
            }
            Unit
        }

        // Returns null when the activity's intent has no "section" extra.
        6 -> (target as AuthenticationActivity).intent.getParcelableExtra<AuthSection>("section")

        else -> {
            val fragment = target as TimeformDataRaceOverviewDialogFragment
            // The overview is loaded only when the fragment has a race id.
            fragment.raceId?.let { fragment.presenter.loadOverview(it) }
            Unit
        }
    }
}
