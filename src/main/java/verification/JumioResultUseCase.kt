package verification

import com.evdavio.apiclient.data.services.account.AccountApiService
import java.io.IOException

/**
 * Reports the outcome of an identity-document check, as the verification SDK gave it, to the app's
 * server, which keeps the customer's KYC state.
 */
class JumioResultUseCase(private val service: AccountApiService) {

    class Params(val accountId: String, val workflowExecutionId: String, val isSuccess: Boolean, val errorCode: String)

    /** True when the server took the report; an unreachable server gives false, as the screen's own result comes from the SDK. */
    suspend fun execute(params: Params): Boolean = try {
        service.postIdentityCheckResult(
            mapOf(
                "accountId" to params.accountId,
                "workflowExecutionId" to params.workflowExecutionId,
                "success" to params.isSuccess,
                "errorCode" to params.errorCode,
            )
        ).isSuccessful
    } catch (e: IOException) {
        false
    }
}
