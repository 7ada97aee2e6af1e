package com.evdavio.apiclient.data.models.account

/** An option of one of the registration form's drop-downs (RegistrationView.showSpinnerOptions). */
class SpinnerModel
