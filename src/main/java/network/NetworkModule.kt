package network

import com.evdavio.core.api.API
import retrofit2.Retrofit
import app.di4.Provider2

/**
 * The DI module of the app's server connection. kind tells apart the components that take it;
 * every kind hands out the one shared Retrofit for the server that Config names.
 */
class NetworkModule(@JvmField val kind: Int = 0) {

    /** Hands out the module's Retrofit on each get(). */
    class RetrofitProvider(private val module: NetworkModule) : Provider2<Retrofit> {
        override fun get(): Retrofit = retrofit(module)
    }

    companion object {
        @JvmStatic
        fun retrofit(module: NetworkModule): Retrofit = API.retrofit
    }
}
