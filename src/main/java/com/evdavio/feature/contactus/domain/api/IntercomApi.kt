package com.evdavio.feature.contactus.domain.api

/** The Retrofit interface of the Intercom REST API that IntercomApiFactory creates. */
interface IntercomApi
