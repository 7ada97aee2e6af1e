package apicall

import apiresult.ApiError
import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.core.api.extensions.ErrorResponse
import retrofit2.Response

/** Runs the use cases' server calls and turns the answers into what the use cases hand on. */
object ApiCallHelper {
    /** The call's answer, or the [ErrorResponse] that stands in its place. */
    suspend fun <T> call(request: suspend () -> Response<T>): ApiResult<T, ErrorResponse> = safeApiCall(request)

    /** An answer goes through [mapper]; an error goes through [mapError]. */
    fun <T, R> mapResult(result: ApiResult<T, ErrorResponse>, mapper: (T) -> R): ApiResult<R, ApiError> =
        when (result) {
            is ApiResult.Success -> ApiResult.Success(mapper(result.value))
            is ApiResult.Failure -> mapError(result.error)
        }

    /** A failed call's error as the use cases' failed result. */
    fun mapError(error: ErrorResponse): ApiResult<Nothing, ApiError> = ApiResult.Failure(error)
}
