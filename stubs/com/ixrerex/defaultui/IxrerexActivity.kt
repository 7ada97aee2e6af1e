// Stand-in for the identity-verification SDK's screen (com.ixrerex.defaultui), which no registry
// serves. The real screen scans a document and the face with the camera; this one can't, so it
// answers at once that the check was not done: a failed result under the token it was started with.
package com.ixrerex.defaultui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrerex.sdk.result.IxrerexError
import com.ixrerex.sdk.result.IxrerexResult

class IxrerexActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra(EXTRA_TOKEN)
        val error = if (token.isNullOrEmpty()) IxrerexError("A10000", "No token") else IxrerexError("U00000", "Identity check not available")
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, IxrerexResult(null, null, error)))
        finish()
    }

    companion object {
        const val EXTRA_TOKEN = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN"
        const val EXTRA_RESULT = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT"
    }
}
