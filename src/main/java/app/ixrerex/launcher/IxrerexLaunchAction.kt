/*
 * Packs one of two deferred actions into a no-argument function selected by actionType. invoke
 * casts runner and param to the types its branch needs, so a mismatched pair throws
 * ClassCastException when invoked rather than at construction.
 */
package app.ixrerex.launcher

import android.content.Context
import android.content.Intent

import com.appsflyer.internal.AFb1rSDK
import com.ixrerex.defaultui.IxrerexActivity

/**
 * With actionType 0, runner is a IxrerexLauncher and param is the token. Any other value forwards
 * runner and param to AFb1rSDK.c.
 */
class IxrerexLaunchAction(
    private val actionType: Int,
    private val runner: Any,
    private val param: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                val ixrerexLauncher = runner as IxrerexLauncher
                val token = param as String
                // If no activity is attached, nothing is launched and Unit is returned, so
                // onResult never receives UploadStart.
                val activity = ixrerexLauncher.activity ?: return Unit
                // UploadStart is reported before the intent is built, so the callback fires even
                // if the launch afterwards throws.
                ixrerexLauncher.onResult(UploadResult.UploadStart)
                val intent = Intent(activity, IxrerexActivity::class.java)
                intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
                intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", "EU")
                intent.putExtra(
                    "com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME",
                    R.style.AppTheme_Theme_Ixrerex
                )
                // result is lateinit on IxrerexLauncher, so it must be registered before this runs
                // or the access throws.
                ixrerexLauncher.result.launch(intent)
                return Unit
            }
            else -> {
                // Returns whatever AFb1rSDK.c returns for this runner and context.
                return AFb1rSDK.c(runner as AFb1rSDK, param as Context)
            }
        }
    }
}
