/*
 * Declares one injection entry point per screen class, so the questionnaire fragment and its
 * success dialog are each filled through their own call.
 */
package obrevo.di

import com.evdavio.feature.obrevo.ui.views.dialog.AllowanceQuestionnaireSuccessDialogFragment
import com.evdavio.feature.obrevo.ui.views.fragments.AllowanceQuestionnaireFragment

/** Injects the allowance questionnaire screen and its success dialog. */
interface AllowanceQuestionnaireInjector {
    fun injectAllowanceQuestionnaire(allowanceQuestionnaireFragment: AllowanceQuestionnaireFragment)
    fun injectAllowanceSuccessDialog(allowanceQuestionnaireSuccessDialogFragment: AllowanceQuestionnaireSuccessDialogFragment)
}
