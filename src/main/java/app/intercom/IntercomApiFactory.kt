/*
 * Builds the Intercom Retrofit service that the Factory contract hands out through get(). The
 * OkHttp client it uses is separate and is built fresh on each call.
 */
package app.intercom

import app.di4.Factory
import dagger.internal.Preconditions
import com.evdavio.core.api.retrofit.addJacksonConverter
import com.evdavio.feature.contactus.domain.api.IntercomApi
import com.evdavio.feature.contactus.domain.api.IntercomApiHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class IntercomApiFactory : Factory<IntercomApi> {

    /**
     * Each call builds a new OkHttp client and a new Retrofit instance, so callers that want one
     * shared client must hold on to the result.
     */
    override fun get(): IntercomApi = createIntercomApi(IntercomApiModule())

    companion object {
        /** Builds the Intercom client on its own OkHttp stack; [module] is not read. */
        @JvmStatic
        fun createIntercomApi(
            module: IntercomApiModule
        ): IntercomApi =
            OkHttpClient.Builder()
                .addInterceptor(IntercomApiHeaderInterceptor())
                .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
                .run {
                    // Retrofit rejects a base URL whose path does not end in a slash, so relative
                    // endpoint paths resolve under this root.
                    Retrofit.Builder().baseUrl("https://api.intercom.io/")
                        .addJacksonConverter()
                        .client(this)
                        .build()
                }.create(IntercomApi::class.java)
                .also(Preconditions::checkNotNullFromProvides)
    }
}
