package com.evdavio.feature.auth.domain.data.repository

import javax.inject.Inject

/** The customer's personal stake limits. */
class PersonalStakesRepository @Inject constructor()
