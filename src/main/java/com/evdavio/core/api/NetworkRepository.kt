package com.evdavio.core.api

/** A repository that reaches the app's server. */
interface NetworkRepository
