package registration

/** One field of the registration form (RegistrationViewState.fieldsSubject). */
class RegistrationField
