package com.evdavio.apiclient.data.models.account.history

/** The states of a deposit or withdrawal the app tells apart; any other is pending. */
enum class BankingHistoryStates { COMPLETED, REJECTED, CANCELLED }
