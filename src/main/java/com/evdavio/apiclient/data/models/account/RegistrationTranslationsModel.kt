package com.evdavio.apiclient.data.models.account

/**
 * The server's texts for the registration and password forms.
 */
class RegistrationTranslationsModel
