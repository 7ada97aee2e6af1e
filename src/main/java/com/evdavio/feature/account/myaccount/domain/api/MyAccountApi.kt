package com.evdavio.feature.account.myaccount.domain.api

/** The my-account feature's REST service, made by Retrofit. */
interface MyAccountApi
