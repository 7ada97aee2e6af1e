package result

/** My-bets' names for a server call's outcome and its error: [apiresult.ApiResult] and [apiresult.ApiError]. */
typealias Outcome<S, F> = apiresult.ApiResult<S, F>

typealias Failure = apiresult.ApiError
