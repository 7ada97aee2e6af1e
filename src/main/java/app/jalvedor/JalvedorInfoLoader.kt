package app.jalvedor

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import request.ApiCallHandler

/**
 * Loads jalvedor info. It takes no parameters, so params may be null.
 */
class JalvedorInfoLoader(
    private val service: JalvedorApiServices
) : ApiCallHandler<Void?, JalvedorInfo, JalvedorInfo>(1) {

    override fun start(input: Void?) =
        service.jalvedorInfo
}
