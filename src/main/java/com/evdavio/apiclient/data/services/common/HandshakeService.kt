package com.evdavio.apiclient.data.services.common

import com.evdavio.apiclient.data.models.common.HandshakeBaseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service of the app's opening handshake: the app tells the server which build it is,
 * and the server answers whether a newer one is out (and whether it must be installed).
 */
interface HandshakeService {

    @GET("handshake")
    fun handshake(
        @Query("applicationId") applicationId: String,
        @Query("versionCode") versionCode: Int,
    ): Call<HandshakeBaseModel>
}
