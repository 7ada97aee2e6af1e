/*
 * Follows the tagged-closure pattern: the constructor stores a payload and an integer tag, and
 * invoke runs the branch for that tag, casting the payload to the single type it expects and
 * returning its result or Unit. Any tag other than 0 to 8 builds a PellaDexComponentImpl, and a
 * payload of the wrong type fails only at invoke with a ClassCastException.
 */
package app.pelladex.ui

import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.navigation.NavController
import app.auth.di.PinFragmentInjector
import app.auth.host.ComponentHost
import app.pelladex.databinding.SelectionBinding
import app.velderio.di3.PellaDexComponentImpl
import app.di.factories2.MultiEventFactory
import app.di.providers4.ServiceBindings
import app.di4.CombinedFactory
import app.handlers.AccountBoundFactory
import app.handlers.SessionStateFactory
import app.reflection.typequalifiers.ApiModule
import velderio.definitions.FeatureDefinitions
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.auth.domain.data.repository.PostLoginStartRepository
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment

class TaggedFunction1(
    private val payload: Any?,
    private val tag: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is detached, while
                // the activity?. lookups only leave zeroed defaults; views not yet laid out report
                // height 0.
                val f = payload as SelectionFragment
                // Display height
                val displayMetrics = DisplayMetrics()
                f.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels

                // Calculate the visible frame
                val visibleFrame = Rect()
                f.requireActivity().window.decorView.getWindowVisibleDisplayFrame(visibleFrame)

                // Subtract its top from the display height and convert to float
                val heightF = (height - visibleFrame.top).toFloat()

                // Resolve the action bar height
                val typedValue = TypedValue().apply {
                    f.activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, this, true)
                }
                // getDimension turns the resolved action bar size into pixels with freshly read
                // display metrics, and toInt drops the fraction.
                val actualHeight = typedValue.getDimension(
                    DisplayMetrics().apply { f.activity?.windowManager?.defaultDisplay?.getMetrics(this) },
                ).toInt()

                // Take 70% of the height left below the action bar
                val heightF2 = ((heightF - actualHeight) * 0.7f)

                // Subtract the instruction container and the bottom margin, adding back the indicator height
                val containerHeight = (f.binding as SelectionBinding).instructionContainer.height.toFloat()
                // Example: display 2000 with frame top 80 gives 1920; minus an action bar of 168
                // leaves 1752, times 0.7 is 1226.4; margin 24 plus container 300 minus indicator
                // 20 is 304, so 922.4 is returned.
                heightF2 - (
                        f.resources.getDimension(R.dimen.onboarding_dialog_password_match_container_margin_bottom) +
                                containerHeight -
                                (f.binding as SelectionBinding).indicator.height
                        )
            }
            // Runs the payload function only for its effect; Unit replaces its result.
            1 -> {
                (payload as () -> Any?)()
                Unit
            }
            // Returns the bindings' component itself, building nothing.
            2 -> (payload as ServiceBindings).component
            3 -> {
                val consentDialog = payload as ContactUsFragment
                consentDialog.callback.onOptionSelected(ContactUsActivity.Companion.Option.REQUEST_A_CALLBACK)
                Unit
            }
            4 -> {
                val main = payload as MainActivity
                // Returns whatever MainActivity.lazyInit yields for this activity.
                MainActivity.lazyInit(main)
            }

            5 -> {
                PostLoginStartRepository.handleError(payload as Throwable)
            }

            6 -> {
                val wagerFragment = payload as DepositBaseFragment
                // getString needs an attached fragment, otherwise it throws before any message is
                // shown.
                wagerFragment.showErrorMessage(wagerFragment.getString(R.string.betting_error_not_all_events_unsuspended_message))
                Unit
            }
            // The Boolean from popBackStack is dropped.
            7 -> {
                (payload as NavController).popBackStack()
                Unit
            }
            8 -> {
                val dependencies = (payload as ComponentHost).dependencies
                // A fresh injector is built per invoke, and every provider below wraps the same
                // dependencies.
                val injector = PinFragmentInjector()

                val sessionProvider = PinFragmentInjector.SessionProvider(dependencies)
                val cacheProvider = PinFragmentInjector.CacheProvider(dependencies)
                val configProvider = PinFragmentInjector.ConfigProvider(dependencies)
                val networkProvider = PinFragmentInjector.NetworkProvider(dependencies)
                val analyticsProvider = PinFragmentInjector.AnalyticsProvider(dependencies)
                val settingsProvider = PinFragmentInjector.SettingsProvider(dependencies)
                // baseFactory has to be created first because searchRepositoryProvider takes it as
                // an input.
                val baseFactory = CombinedFactory(1, sessionProvider, settingsProvider, configProvider, cacheProvider)
                val searchRepositoryProvider =
                    CombinedFactory(2, configProvider, baseFactory, networkProvider, analyticsProvider)
                val featureFlagProvider = PinFragmentInjector.FeatureFlagProvider(dependencies)

                // pinProvider and authFragmentProvider get the same five providers in the same
                // order; only the factory class differs.
                injector.pinProvider =
                    SessionStateFactory(
                        searchRepositoryProvider,
                        configProvider,
                        featureFlagProvider,
                        sessionProvider,
                        cacheProvider,
                    )
                injector.authFragmentProvider =
                    AccountBoundFactory(
                        searchRepositoryProvider,
                        configProvider,
                        featureFlagProvider,
                        sessionProvider,
                        cacheProvider,
                    )
                // pinSetupProvider needs just the cache and session providers.
                injector.pinSetupProvider =
                    MultiEventFactory(
                        cacheProvider,
                        sessionProvider,
                        1,
                    )

                // Returned with only these three provider fields assigned here.
                injector
            }
            else -> {
                // Reached by every tag outside 0 to 8; a new component wraps the definitions'
                // component each time.
                val obj = payload as FeatureDefinitions
                val velderioSingletons = obj.component

                PellaDexComponentImpl(
                    apiModule = ApiModule(12),
                    velderioSingletons = velderioSingletons,
                )
            }
        }
    }
}
