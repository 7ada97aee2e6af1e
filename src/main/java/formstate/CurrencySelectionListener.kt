package formstate

/** The registration form's currency choice, as RegistrationView.showFormState receives it. */
class CurrencySelectionListener
