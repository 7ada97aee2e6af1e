package stepdata

/**
 * The server's data for one registration step (its fields and rules), which the registration
 * screens render (RegistrationStatusView.showStepState, RegistrationView.showWizardStep).
 */
class ComposeDataModel
