/*
 * Receives the activity result and, inside the activity's lifecycle scope, parses it and hands the
 * UploadResult to the launcher's onResult. Disposables are forwarded to the activity and then the
 * launcher. Both constructor arguments are typed Any and cast on use.
 */
package app.ixrerex.launcher

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity

import disposables.DisposeHandler
import disposables.Disposable

import kotlinx.coroutines.launch

class IxrerexResultCallback(
    private val activity: Any,
    private val launcher: Any
) : ActivityResultCallback<ActivityResult>, DisposeHandler.Callback {

    override fun onActivityResult(result: ActivityResult) {
        val ixrerexLauncher = launcher as IxrerexLauncher
        (activity as AccountVerificationActivity).lifecycleScope.launch {
            // onResult is captured before parsing. A callback replaced while parseResult suspends
            // is therefore not the one invoked.
            val onResult = ixrerexLauncher.onResult
            val uploadResult = parseResult(result, ixrerexLauncher.ixrerexResultUseCase)
            onResult(uploadResult)
        }
    }

    /**
     * Both casts must succeed. The activity handles the disposable first, then the launcher.
     */
    override fun handle(disposable: Disposable) {
        (activity as DisposeHandler.Callback).handle(disposable)
        (launcher as DisposeHandler.Callback).handle(disposable)
    }
}
