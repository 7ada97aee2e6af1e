package com.evdavio.apiclient.data.models.account

/** Asks for another way to finish a login that is under way (by its session token). */
class LoginTryAnotherMethodRequestModel(val username: String, val sessionToken: String)
