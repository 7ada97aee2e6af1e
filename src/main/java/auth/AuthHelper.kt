package auth

import com.evdavio.core.api.models.BvApiException
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * The first step of a request's stream: hands on the response's body. An HTTP failure throws
 * BvApiException with its code, which fails the stream.
 */
class AuthHelper(val kind: Int) : Function<Response<*>, Any?> {

    override fun apply(response: Response<*>): Any? {
        if (!response.isSuccessful) throw BvApiException(response.code())
        return response.body()
    }
}
