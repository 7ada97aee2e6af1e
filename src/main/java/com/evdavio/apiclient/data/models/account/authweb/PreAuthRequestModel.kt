package com.evdavio.apiclient.data.models.account.authweb

/** Starts a web login or sign-up: the request's token and the payload that goes with it. */
class PreAuthRequestModel(val token: String, val payload: String?)
