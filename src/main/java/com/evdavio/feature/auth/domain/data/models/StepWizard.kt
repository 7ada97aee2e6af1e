package com.evdavio.feature.auth.domain.data.models

/** The registration form's steps (RegistrationView.showWizardStep). */
class StepWizard
