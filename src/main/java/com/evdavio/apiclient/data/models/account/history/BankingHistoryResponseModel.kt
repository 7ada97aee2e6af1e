package com.evdavio.apiclient.data.models.account.history

/** The server's page of deposits and withdrawals; [BankingHistoryResult.nextOffset] is null on the last page. */
class BankingHistoryResponseModel(
    val result: BankingHistoryResult? = null,
)

class BankingHistoryResult(
    val bankingData: List<BankingHistoryDataModel>? = null,
    val nextOffset: Int? = null,
)

/** One deposit or withdrawal as the server sends it. */
class BankingHistoryDataModel(
    val transactionId: String? = null,
    val debit: Double? = null,
    val credit: Double? = null,
    val status: BankingHistoryStates? = null,
    val logoPaymentMethodUrl: String? = null,
    val createdDate: String? = null,
    val ribbonText: String? = null,
)
