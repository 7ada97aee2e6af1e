package com.evdavio.core.api.extensions

import apiresult.ApiError

/** The server's error answer: its HTTP status ([code], 0 when no answer came) and message. */
class ErrorResponse(val code: Int, message: String?) : ApiError(message)
