package com.evdavio.apiclient.data.models.account.kyc

/** One yes/no answer of the safer-gambling questionnaire. */
class AnswerModel(val answer: Boolean = false)
