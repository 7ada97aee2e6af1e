package obrevo.factories

import androidx.lifecycle.ViewModelProvider
import obrevo.domain.GetAllowanceQuestionnaireUseCase
import obrevo.domain.SubmitAllowanceQuestionnaireUseCase

/** The allowance questionnaire screen's factory, holding the use cases that load and submit it. */
class AllowanceQuestionnaireViewModelFactory(
    val getUseCase: GetAllowanceQuestionnaireUseCase,
    val submitUseCase: SubmitAllowanceQuestionnaireUseCase,
) : ViewModelProvider.Factory
