package com.evdavio.apiclient.data.models.account.lotto

/** One lotto result of the account's history. */
class LottoResultModel
