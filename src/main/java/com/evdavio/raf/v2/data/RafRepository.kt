/*
 * Each refer-a-friend server call runs inside safeApiCall, giving an ApiResult that the view
 * models match as Success or Failure.
 */
package com.evdavio.raf.v2.data

import apiresult.safeApiCall
import com.evdavio.apiclient.data.services.referafriend.RafApiService
import com.evdavio.raf.v2.data.model.SortingMethod

/** The refer-a-friend campaign's repository over the server's [service]. */
class RafRepository(@JvmField val service: RafApiService) {
    suspend fun launch() = safeApiCall { service.launch() }

    suspend fun referralDetails(referralId: String) = safeApiCall { service.referralDetails(referralId) }

    /**
     * The sort goes out as the constant's name, e.g. "REGISTRATION_DATE".
     */
    suspend fun referrals(sortBy: SortingMethod, descending: Boolean) = safeApiCall { service.referrals(sortBy.name, descending) }
}
