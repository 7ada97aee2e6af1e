package app.network

import app.di4.Provider2
import retrofit2.Retrofit

/** The settings-content part of the app's components: the REST client its services are made on. */
interface SettingsContentComponent {
    fun retrofit(): Retrofit

    /** Hands out the component's Retrofit on each get(). */
    class RetrofitProvider(private val component: SettingsContentComponent) : Provider2<Retrofit> {
        override fun get(): Retrofit = component.retrofit()
    }
}
