package com.evdavio.apiclient.data.models.account

/** A nationality the registration form offers (RegistrationView.showNationalities). */
class NationalityApiModel
