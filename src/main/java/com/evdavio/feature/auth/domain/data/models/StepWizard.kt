package com.evdavio.feature.auth.domain.data.models

/** The registration form's steps (RegistrationView.showWizardStep), by flow: each flow's steps in their order. */
class StepWizard(val flows: Map<String, List<RegistrationStep>> = emptyMap()) {
    /** The steps of [flow] for the registration [type]; null when the wizard has no such flow. */
    fun getRegistrationSteps(type: String, flow: String): List<RegistrationStep>? = flows[flow]
}
