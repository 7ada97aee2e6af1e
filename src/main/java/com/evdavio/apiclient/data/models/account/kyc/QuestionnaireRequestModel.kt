package com.evdavio.apiclient.data.models.account.kyc

/** The answers, in the order of the questions. */
class QuestionnaireRequestModel(val answers: List<AnswerModel> = emptyList())
