package com.evdavio.apiclient.data.models.account.kyc

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The safer-gambling questionnaire, its questions in order.
 */
class QuestionnaireResponseModel(val questions: List<QuestionModel> = emptyList()) : StatusBaseModel() {
    class QuestionModel(val text: String = "")
}
