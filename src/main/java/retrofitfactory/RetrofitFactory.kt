package retrofitfactory

import app.di4.Provider2
import network.NetworkModule
import retrofit2.Retrofit

/** The Retrofit binding of [module]: get() hands out the module's Retrofit. */
class RetrofitFactory(@JvmField val module: NetworkModule) : Provider2<Retrofit> {
    override fun get(): Retrofit = provideRetrofit(module)

    companion object {
        @JvmStatic
        fun provideRetrofit(module: NetworkModule): Retrofit = NetworkModule.retrofit(module)
    }
}
