/*
 * Runs one of ten actions picked by an integer tag, casting the held object to the type that
 * action needs. Tags 0, 2 and 4 only run side effects and return Unit. The other tags return
 * something read from the object or built around it, and any tag outside 0 to 8 builds a component
 * from a ComponentHolder. The tag and the object must agree, because a mismatch throws a cast
 * exception only when invoke runs.
 */
package app.auth.validation

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.casino.CasinoSearchFragment2
import app.dateformat.DateFormatHolder
import locale.LocaleProvider
import app.di.ComponentBuilder
import app.di.ComponentHolder
import app.theme.BackgroundColor
import app.theme.OverlayColor
import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioCasinoFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.evtavio.ui.presentation.utils.PagingScrollListener
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import java.text.SimpleDateFormat

// Общий колбэк без параметров: действие выбирается по tag.
class ThunderbiteCallback(
    private val callable: Any,
    private val tag: Int,
) : () -> Any {
    /**
     * The when expression is the return value, so every branch must yield something; the
     * side-effect branches end in an explicit Unit.
     */
    override fun invoke(): Any =
        when (tag) {
            0 -> (callable as () -> Unit).invoke()
            1 -> (callable as EventLevelFragment).viewModelFactory
            2 -> {
                (callable as SingleBet).changed = false
                Unit
            }
            // Yields false when the fragment has no arguments bundle, and getBoolean also gives
            // false when the key is absent.
            3 -> (callable as PinSetupFragment).arguments?.getBoolean("isConfirmation") ?: false
            4 -> {
                val view = callable as View
                val activity = view.context as Activity
                // The navigation bar gets the overlay color at 8% alpha blended over the
                // background into a single ARGB int, while the status bar gets the plain
                // background color.
                activity.window.navigationBarColor =
                    OverlayColor.copy(alpha = 0.08F).compositeOver(BackgroundColor.copy()).toArgb()
                activity.window.statusBarColor = BackgroundColor.toArgb()
                // Turning off light appearance for both bars makes the system draw light icons
                // over them.
                WindowCompat.getInsetsController(
                    activity.window,
                    view,
                ).isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(
                    activity.window,
                    view,
                ).isAppearanceLightNavigationBars = false
                Unit
            }

            5 -> (callable as EvtaVioCasinoFragment).handleBack()
            // The bound reference evaluates placedBetsViewModel() once, here, so the listener
            // keeps calling requestPageData on that same instance.
            6 -> PagingScrollListener((callable as PlacedBetsFragment).placedBetsViewModel()::requestPageData)
            7 -> (callable as CasinoSearchFragment2).viewModelFactory
            // A new formatter is built on every invoke from the holder's pattern and whatever
            // locale is current at that moment.
            8 ->
                SimpleDateFormat(
                    (callable as DateFormatHolder).dateFormatPattern,
                    LocaleProvider.current(),
                )

            else -> ComponentBuilder().apply { component = (callable as ComponentHolder).component }.build()
        }
}
