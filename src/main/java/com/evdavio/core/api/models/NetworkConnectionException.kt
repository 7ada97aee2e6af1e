package com.evdavio.core.api.models

/** A call that never got the server's answer (no connection, time-out, broken socket). */
class NetworkConnectionException(cause: Throwable?) : Exception(cause?.message, cause)
