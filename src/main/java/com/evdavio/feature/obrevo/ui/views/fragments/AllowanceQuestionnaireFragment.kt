package com.evdavio.feature.obrevo.ui.views.fragments

import androidx.fragment.app.Fragment
import app.ui.messages.CustomNotification
import obrevo.factories.AllowanceQuestionnaireViewModelFactory

/** The safer-gambling allowance questionnaire screen. */
class AllowanceQuestionnaireFragment : Fragment() {
    lateinit var viewModelFactory: AllowanceQuestionnaireViewModelFactory
    lateinit var customNotification: CustomNotification
}
