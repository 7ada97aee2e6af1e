package com.evdavio.feature.auth.domain.data.repository

import javax.inject.Inject

/** Where the registration form's address finder looks addresses up. */
class AddressFinderRepository @Inject constructor()
