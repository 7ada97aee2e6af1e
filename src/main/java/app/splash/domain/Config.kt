package app.splash.domain

import com.evdavio.apiclient.data.services.common.HandshakeService
import com.evdavio.commons.domain.state.Handshake
import java.io.IOException

/** The start's configuration from the server's handshake: the newer build on offer, if any. */
class Config(private val service: HandshakeService) {

    /** The server's answer for this build; throws [HandshakeException] when it refuses, IOException when unreachable. */
    @Throws(IOException::class)
    fun fetchUpdate(applicationId: String, versionCode: Int): Handshake? {
        val response = service.handshake(applicationId, versionCode).execute()
        if (!response.isSuccessful) throw HandshakeException(response.code())
        return response.body()?.update
    }

    class HandshakeException(val code: Int) : IOException("handshake refused: HTTP $code")
}
