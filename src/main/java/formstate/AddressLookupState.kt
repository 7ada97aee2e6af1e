package formstate

/** The registration form's address lookup, as RegistrationView.showDepositLimits receives it. */
class AddressLookupState
