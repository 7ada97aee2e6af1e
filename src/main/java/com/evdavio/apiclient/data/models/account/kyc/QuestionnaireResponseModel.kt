package com.evdavio.apiclient.data.models.account.kyc

/**
 * The safer-gambling questionnaire, its questions in order.
 */
class QuestionnaireResponseModel(val questions: List<QuestionModel> = emptyList()) {
    class QuestionModel(val text: String = "")
}
