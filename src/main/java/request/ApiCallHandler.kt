package request

import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * One call to the server in two steps: [start] sends the request for an input, and [finish] gives
 * the function that maps the server's answer ([R]) to what the caller gets ([O]). [steps] is how
 * many of these the handler runs, as its subclasses pass it (2: the request, then the mapping; 1: the request
 * alone).
 */
abstract class ApiCallHandler<I, R, O>(val steps: Int) {
    abstract fun start(input: I): Single<Response<R>>

    /** A one-step handler's answer is what the caller gets. */
    open fun finish(input: I): Function<in R, *> = Function<R, R> { it }
}
