package com.evdavio.core.api.di

import com.evdavio.core.api.API
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** The Retrofit that the self-close API is made from: the app's, for the server its setting names. */
fun createSelfCloseModule(scope: Scope, parameters: ParametersHolder): Retrofit = API.retrofit
