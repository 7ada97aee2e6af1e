package com.evdavio.signup.data.repositories

/** The sign-up's data kept in memory for one repository. */
class SignUpDataInMemoryCache
