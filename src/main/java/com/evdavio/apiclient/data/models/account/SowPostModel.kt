package com.evdavio.apiclient.data.models.account

/** The customer's source-of-wealth answers: each main question's by its key, and the extra incomes. */
class SowPostModel(
    val main: Map<String, String>,
    val additional: List<SowGetResultModel.Value>,
)
