package dispatch

import callbacks.Callback2
import com.evdavio.apiclient.data.models.account.stepwizard.RegistrationDataStatusModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import retrofit2.Response

/**
 * The mapping step of a request, [kind] picking it: kind 9 hands on a registration-data answer's result; any other
 * kind takes a Retrofit response, whose failure status throws with its code and whose body (null if none) is handed on.
 */
class IndexedCallback(val kind: Int) : Callback2 {
    override fun apply(value: Any): Any? = when (kind) {
        9 -> (value as RegistrationDataStatusModel).result
        else -> {
            val response = value as Response<*>
            if (!response.isSuccessful) throw BvApiException(response.code())
            response.body() as StatusBaseModel?
        }
    }
}
