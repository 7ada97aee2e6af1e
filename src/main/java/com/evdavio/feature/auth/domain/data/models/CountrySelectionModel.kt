package com.evdavio.feature.auth.domain.data.models

/** The country picked on the registration form (RegistrationViewState.countrySelectionSubject). */
class CountrySelectionModel
