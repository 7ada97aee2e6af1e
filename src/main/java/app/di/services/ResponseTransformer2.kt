package app.di.services

import com.evdavio.core.api.retrofit.ResponseTransformer

/** A service's response step: hands each response to its [delegate]. */
class ResponseTransformer2(val delegate: ResponseTransformer)
