package apiresult

import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.IOException
import retrofit2.Response

/** The outcome of a server call: its answer, or the error that stands in its place. */
sealed class ApiResult<out T, out E> {
    data class Success<out T>(val value: T) : ApiResult<T, Nothing>()
    data class Failure<out E>(val error: E) : ApiResult<Nothing, E>()
}

/** Why a call gave no usable answer. */
open class ApiError(val message: String?) {
    /** The server answered, but what was asked for was not in the answer. */
    object NotFound : ApiError("not found")
}

/**
 * Runs [call]: a successful response with a body is its answer; an error status or a failed
 * connection is an [ErrorResponse] (code 0 when no response came).
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T, ErrorResponse> = try {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body != null) ApiResult.Success(body)
    else ApiResult.Failure(ErrorResponse(response.code(), response.errorBody()?.string() ?: response.message()))
} catch (e: IOException) {
    ApiResult.Failure(ErrorResponse(0, e.message))
}

/** The answer turned by [transform]; errors pass through. */
fun <T, R, E> ApiResult<T, E>.map(transform: (T) -> R): ApiResult<R, E> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(value))
    is ApiResult.Failure -> this
}

/** Like [map], where [transform] may find nothing: that is [ApiError.NotFound]. */
fun <T, R : Any> ApiResult<T, ApiError>.mapSuccess(transform: (T) -> R?): ApiResult<R, ApiError> = when (this) {
    is ApiResult.Success -> transform(value)?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ApiError.NotFound)
    is ApiResult.Failure -> this
}

/** A refusal's message replaced by the reason the server gives in its status block, where it gives one. */
fun <T> ApiResult<T, ErrorResponse>.withServerReason(): ApiResult<T, ErrorResponse> = when (this) {
    is ApiResult.Success -> this
    is ApiResult.Failure -> ApiResult.Failure(ErrorResponse(error.code, runCatching {
        jacksonObjectMapper().readValue(error.message, StatusBaseModel::class.java).status.extraInfo.nsLocalizedDescription
    }.getOrNull() ?: error.message))
}
