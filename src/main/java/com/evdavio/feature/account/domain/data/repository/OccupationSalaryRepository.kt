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

    /** The occupations and salary bands the step offers. */
    suspend fun getOptions() = safeApiCall { api.getOccupationSalaryOptions() }

    /** Saves occupation [occupationId] with the yearly [salary] as typed; the server refuses a salary none of its bands holds. */
    suspend fun save(occupationId: Int, salary: String) =
        safeApiCall { api.saveOccupationAndSalary(mapOf("occupationId" to occupationId, "salary" to salary)) }
}
