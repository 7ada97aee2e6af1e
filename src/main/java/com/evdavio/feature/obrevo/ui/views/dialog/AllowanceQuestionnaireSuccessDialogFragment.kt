/*
 * A dialog fragment whose only own work is handing itself to the allowance questionnaire's
 * injector, fetched from the service locator, once it attaches.
 */
package com.evdavio.feature.obrevo.ui.views.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import cta.CtaNavigator
import locator.ServiceLocator
import obrevo.di.AllowanceQuestionnaireInjector

/** Shown once the allowance questionnaire is submitted. */
class AllowanceQuestionnaireSuccessDialogFragment : DialogFragment() {
    /**
     * A lateinit field: reading it before anything assigns it throws, and the injector call in
     * onAttach is where this code hands the fragment over for that.
     */
    lateinit var navigator: CtaNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(AllowanceQuestionnaireInjector::class.java).injectAllowanceSuccessDialog(this)
    }
}
