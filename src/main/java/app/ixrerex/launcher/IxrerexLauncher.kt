/*
 * Holds mutable state shared between launching the verification screen and handling its result:
 * the current activity, two flags, the registered result launcher and the onResult callback, which
 * by default only logs.
 */
package app.ixrerex.launcher

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity

import javax.inject.Inject

import logging.Logger

import verification.JumioResultUseCase

class IxrerexLauncher @Inject constructor(
    val ixrerexPermission: PermissionState,
    val ixrerexResultUseCase: JumioResultUseCase
) {

    var activity: AccountVerificationActivity? = null
    var isLaunching: Boolean = false
    var isRegistered: Boolean = false
    /**
     * Must be assigned before IxrerexLaunchAction launches, otherwise reading it throws.
     */
    lateinit var result: ActivityResultLauncher<Intent>
    var onResult: (UploadResult) -> Unit = { result ->
        Logger.log("Ixrerex Result $result")
    }
}
