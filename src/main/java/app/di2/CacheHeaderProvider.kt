package app.di2

import okhttp3.Headers

/** The response [headers] a cache policy is read from. */
class CacheHeaderProvider(val headers: Headers)
