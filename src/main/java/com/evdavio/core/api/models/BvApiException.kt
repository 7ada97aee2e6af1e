package com.evdavio.core.api.models

/**
 * A call that the server answered with a failure: an HTTP error code, or a status block whose
 * success flag is false (its message is then the status's description).
 */
class BvApiException private constructor(message: String?) : Exception(message) {

    constructor(code: Int) : this("HTTP $code")

    constructor(status: StatusModel?) : this(status?.extraInfo?.nsLocalizedDescription)
}
