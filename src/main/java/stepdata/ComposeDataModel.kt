package stepdata

import account.registration.PasswordRules

/**
 * The server's data for one registration step (its fields and rules), which the registration
 * screens render (RegistrationStatusView.showStepState, RegistrationView.showWizardStep); a
 * password step's rows are checked against its [passwordRules].
 */
class ComposeDataModel(val passwordRules: PasswordRules)
