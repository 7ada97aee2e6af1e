package com.evdavio.feature.obrevo.ui.views.dialog

import androidx.fragment.app.DialogFragment
import cta.CtaNavigator

/** Shown once the allowance questionnaire is submitted. */
class AllowanceQuestionnaireSuccessDialogFragment : DialogFragment() {
    lateinit var navigator: CtaNavigator
}
