package com.evdavio.core.api

import com.evdavio.core.api.models.ApiResult
import com.evdavio.core.api.models.StatusBaseModel

/** A repository that reaches the app's server. */
interface NetworkRepository {
    companion object {
        /** Whether [model]'s status tells of a refused call, read as the session having run out. */
        @JvmStatic
        fun sessionExpired(repository: NetworkRepository, model: StatusBaseModel): Boolean = model.status?.isSuccess == false

        /** Whether the private API's [result] asks for the session to be refreshed: its status refused the call. */
        @JvmStatic
        fun privateAPISessionRefresh(repository: NetworkRepository, result: ApiResult<*>): Boolean =
            sessionExpired(repository, result)
    }
}
