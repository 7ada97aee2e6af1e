package gpay

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Google Pay's payments client (Play services Wallet is not served). No payment sheet can
 * be shown here, so every payment task ends unpaid: it fails with the CANCELED status, as when the
 * customer closes the sheet. [start] takes the origin of the cashier that asks for the payment.
 */
class PaymentTaskClient {
    fun start(origin: String): Task<String> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "No payment sheet for $origin")))
}

/**
 * Stand-in for Wallet's activity-result contract of a payment task: a finished task is its own result,
 * with no activity to start (the stand-in's tasks are finished when they are handed over).
 */
class PaymentTaskContract<T> : ActivityResultContract<Task<T>, Task<T>>() {
    override fun getSynchronousResult(context: Context, input: Task<T>): SynchronousResult<Task<T>> =
        SynchronousResult(input)

    override fun createIntent(context: Context, input: Task<T>): Intent =
        throw IllegalStateException("A payment task resolves without an activity")

    override fun parseResult(resultCode: Int, intent: Intent?): Task<T> =
        throw IllegalStateException("A payment task resolves without an activity")
}
