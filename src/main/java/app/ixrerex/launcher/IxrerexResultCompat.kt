package app.ixrerex.launcher

import android.content.Intent
import androidx.annotation.RequiresApi
import com.ixrerex.sdk.result.IxrerexResult

/** API 33's typed read of the identity SDK's result extra (the untyped read is deprecated there). */
object IxrerexResultCompat {
    @RequiresApi(33)
    fun getResult(intent: Intent): IxrerexResult? =
        intent.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT", IxrerexResult::class.java)
}
