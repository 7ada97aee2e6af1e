package com.evdavio.core.api.retrofit

import retrofit2.Response

/** Turns a Retrofit [Response] into what its caller gets. */
interface ResponseTransformer {
    fun transform(response: Response<Any>): Any?
}
