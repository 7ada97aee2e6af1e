package com.evdavio.feature.auth.domain.data.models

/** One step of the registration wizard: the names of the [fields] it asks for. */
data class RegistrationStep(val fields: List<String>? = null)
