package com.evdavio.signup.data.repositories

import com.evdavio.signup.data.api.services.SignUpApiService

/** The sign-up's repository over the Retrofit [service], with its in-memory [cache]. */
class SignUpRetrofitRepository(val service: SignUpApiService, val cache: SignUpDataInMemoryCache)
