package com.evdavio.feature.splash.domain.usecases.location

/** The rule by which a user's location is allowed, as the location check applies it. */
class UserLocationPolicy
