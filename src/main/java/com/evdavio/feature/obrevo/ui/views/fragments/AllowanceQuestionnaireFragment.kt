/*
 * The questionnaire screen's fragment: on attach it asks the service locator for the allowance
 * questionnaire's injector and hands itself over, which is where its view-model factory and
 * notification fields are meant to be filled.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.messages.CustomNotification
import locator.ServiceLocator
import obrevo.di.AllowanceQuestionnaireInjector
import obrevo.factories.AllowanceQuestionnaireViewModelFactory

/** The safer-gambling allowance questionnaire screen. */
class AllowanceQuestionnaireFragment : Fragment() {
    /**
     * Both fields are lateinit, so read them only after onAttach has run.
     */
    lateinit var viewModelFactory: AllowanceQuestionnaireViewModelFactory
    lateinit var customNotification: CustomNotification

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(AllowanceQuestionnaireInjector::class.java).injectAllowanceQuestionnaire(this)
    }
}
