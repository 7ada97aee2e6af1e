package com.evdavio.core.api.models

/** A server answer with a status block and its [result]; null when the server sent none. */
class ApiResult<T>(val result: T? = null) : StatusBaseModel()
