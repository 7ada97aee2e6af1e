package com.evdavio.feature.account.domain.data.repository

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.apiclient.data.services.account.AccountApiService
import javax.inject.Inject

/** The identity check's occupation-and-salary step, as the server holds it for the customer. */
class OccupationSalaryRepository @Inject constructor(private val api: AccountApiService) {

    /** Whether the customer must still give occupation and salary; null when the server could not say. */
    suspend fun isOccupationSalaryRequired(): Boolean? =
        when (val result = safeApiCall { api.getOccupationAndSalary() }) {
            is ApiResult.Success -> result.value.payload?.required
            is ApiResult.Failure -> null
        }
}
