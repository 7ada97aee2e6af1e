// Stand-in for the identity-verification SDK's result (com.ixrerex.sdk), which no registry serves:
// only the members the app reads. The SDK's activity hands it back as a Serializable extra.
package com.ixrerex.sdk.result

import java.io.Serializable

/** The outcome of one verification workflow: the ids it ran under, and the error when it failed. */
class IxrerexResult(
    val accountId: String?,
    val workflowExecutionId: String?,
    val error: IxrerexError?,
) : Serializable {
    /** A workflow succeeded when it ended without an error. */
    fun isSuccess(): Boolean = error == null
}

/** Why a verification workflow failed: the SDK's error code and its message. */
class IxrerexError(val code: String, val message: String) : Serializable
