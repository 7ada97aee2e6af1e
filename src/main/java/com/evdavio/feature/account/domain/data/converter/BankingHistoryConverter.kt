/*
 * Converts a banking-history API response into a BankingHistory holding the mapped transactions
 * and the offset for the next page. Each transaction's server state is folded into one of four
 * domain statuses.
 */
package com.evdavio.feature.account.domain.data.converter

import accountmodel.BankingHistory
import accountmodel.BankingHistoryItem
import accountmodel.BankingHistoryStatus
import apiresult.ApiError
import apiresult.ApiResult
import apiresult.map
import com.evdavio.apiclient.data.models.account.history.BankingHistoryDataModel
import com.evdavio.apiclient.data.models.account.history.BankingHistoryResponseModel
import com.evdavio.apiclient.data.models.account.history.BankingHistoryStates
import com.evdavio.core.api.extensions.ErrorResponse

internal fun ApiResult<BankingHistoryResponseModel, ErrorResponse>.toBankingHistory(): ApiResult<BankingHistory, ApiError> =
    map(::toBankingHistory2)

/**
 * A missing result or bankingData gives an empty item list instead of failing. nextOffset is
 * passed through unchanged and is null when result is null.
 */
internal fun toBankingHistory2(response: BankingHistoryResponseModel) =
        BankingHistory(
            items = response.result?.bankingData?.map { it.toData() }.orEmpty(),
            nextOffset = response.result?.nextOffset
        )

private fun BankingHistoryDataModel.toData() = BankingHistoryItem(
    transactionId = transactionId,
    debit = debit,
    credit = credit,
    status = when (status) {
        BankingHistoryStates.COMPLETED -> BankingHistoryStatus.COMPLETED
        BankingHistoryStates.REJECTED -> BankingHistoryStatus.REJECTED
        BankingHistoryStates.CANCELLED -> BankingHistoryStatus.CANCELLED
        else -> BankingHistoryStatus.PENDING
    },
    logoPaymentMethodUrl = logoPaymentMethodUrl,
    createdDate = createdDate,
    ribbonText = ribbonText
)
