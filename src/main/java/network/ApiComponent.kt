package network

import app.di4.Provider2
import retrofit2.Retrofit

/** The API part of the app's components: the REST client the registration service is made on. */
interface ApiComponent {
    fun retrofit(): Retrofit

    /** Hands out the component's Retrofit on each get(). */
    class RetrofitProvider(private val component: ApiComponent) : Provider2<Retrofit> {
        override fun get(): Retrofit = component.retrofit()
    }
}
