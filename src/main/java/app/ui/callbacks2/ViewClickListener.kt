/*
 * Routes clicks from nine kinds of view to their handlers: kind picks the branch, and target is
 * cast to the fragment, toggle or holder that acts on the click. Branches 5 to 7 pass the clicked
 * view v to static helpers on their fragments, and the others ignore v.
 */
package app.ui.callbacks2

import android.view.View
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.ixrerex.defaultui.view.DocumentSelectionFragment
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import app.handlers.FlatMapHandler
import toggles.ToggleHolder
import togglestate.ToggleState
import pinflags.FeatureFlagRequest
import updatedialog.AppUpdateFragment

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = (target as ObbeVikFragment).viewModel

                // A missing view model is reported as an uninitialized lateinit before any state
                // changes.
                if (viewModel == null) {
                    throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
                }

                // The selection is reset on both the plain field and its live value. Limits are
                // then cleared and reloaded before the picker is shown, so it opens on index 0.
                viewModel.selectedIndex = 0

                viewModel.selectedIndexLive.value = 0
                viewModel.resetLimits()
                viewModel.loadLimits()
                viewModel.isPickerVisible.value = true
            }
            1 -> {
                (target as ToggleHolder).onClick?.invoke()
            }
            2 -> {
                val toggleState = target as ToggleState

                // The selection is flipped first, so onToggle receives the state already toggled;
                // false becomes true before the callback runs.
                val param1 = !toggleState.isSelected
                toggleState.isSelected = param1
                toggleState.onToggle.invoke(toggleState)
            }
            3 -> {
                val viewModel = (target as PinBlockFragment).viewModel

                if (viewModel == null) {
                    throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
                }
                // Runs the logout use case with a request holding the feature flag and a
                // FlatMapHandler bound to the view model; null is passed as the second argument.
                viewModel.postLogout.execute(
                    FeatureFlagRequest(
                        viewModel.featureFlag,
                        FlatMapHandler(viewModel, 0)
                    ),
                    null
                )
            }
            4 -> (target as TimeOutFragment.SuccessDialog).dismiss()
            5 -> KYCUpdateAddressFragment.onCloseClick(target as KYCUpdateAddressFragment, v)
            6 -> DocumentSelectionFragment.P4(target as DocumentSelectionFragment, v)
            7 -> ArticleFragment.S4(target as ArticleFragment, v)
            else -> {
                val appUpdateFragment = target as AppUpdateFragment

                val param1 = appUpdateFragment.isMandatory
                // Only a non-mandatory update can be deferred; for a mandatory one the click does
                // nothing.
                if (!param1) {
                    val appUpdateManager = appUpdateFragment.appUpdateManager
                    // The fragment must have been created with arguments, or the !! throws.
                    val versionCode = appUpdateFragment.arguments!!.getInt("ARG_VERSION_CODE")
                    val sharedPreferencesManager = appUpdateManager.preferences
                    // The key is specific to the version code, so version 42 is stored under
                    // APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/42 and the timestamps of other
                    // versions stay untouched.
                    val stringBuilder = "APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/$versionCode"

                    val currentTimeMillis = System.currentTimeMillis()
                    // The deferral time is recorded before the listener is told and the dialog is
                    // dismissed; putLong takes the value first and the key second.
                    sharedPreferencesManager.putLong(currentTimeMillis, stringBuilder)
                    appUpdateFragment.listener.onUpdateDeferred()
                    appUpdateFragment.dismiss()
                }
            }
        }
    }
}
