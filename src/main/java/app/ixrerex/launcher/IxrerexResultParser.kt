/*
 * Turns a verification activity result into an UploadResult. It extracts the result object,
 * reports it through the use case, then returns success or a failure carrying code and message.
 */
package app.ixrerex.launcher

import android.os.Build

import androidx.activity.result.ActivityResult

import com.ixrerex.sdk.result.IxrerexResult

import logging.Logger

import verification.JumioResultUseCase

suspend fun parseResult(result: ActivityResult, ixrerexResultUseCase: JumioResultUseCase): UploadResult {
    // Below API 33 the result is read as a Serializable extra; from API 33 on it is read through
    // IxrerexResultCompat.
    val bundle = if (!(Build.VERSION.SDK_INT >= 33)) {
        result.data?.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT")
    } else {
        result.data?.let { IxrerexResultCompat.getResult(it) as? IxrerexResult }
    }
    // A missing intent or an extra of another type yields null. A null result flows on as empty
    // ids, empty error code and isSuccess false.
    val ixrerexResult = bundle as? IxrerexResult

    Logger.log("AccountId: ${ixrerexResult?.accountId}")
    Logger.log("WorkflowExecutionId: ${ixrerexResult?.workflowExecutionId}")
    val errorCode = ixrerexResult?.error?.code ?: ""
    // The use case is called for every result, including a missing one, before the UploadResult is
    // chosen.
    ixrerexResultUseCase.execute(
        JumioResultUseCase.Params(
            accountId = ixrerexResult?.accountId ?: "",
            workflowExecutionId = ixrerexResult?.workflowExecutionId ?: "",
            isSuccess = ixrerexResult?.isSuccess() == true,
            errorCode = errorCode
        )
    )
    if (ixrerexResult?.isSuccess() == true) return UploadResult.UploadSuccess
    val errorMessage = ixrerexResult?.error?.message ?: ""
    val errorCodeText = ixrerexResult?.error?.code ?: ""
    // For example, code "E1" with message "timeout" gives "E1 - timeout". A null result gives " -
    // ".
    val combined = "$errorCodeText - $errorMessage"
    return UploadResult.UploadFailed(combined)
}
