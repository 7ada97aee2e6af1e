package topnavigation

import app.di4.Provider2
import retrofit2.Retrofit

/** The top navigation's part of the app's components: the REST client its service is made on. */
interface TopNavigationComponent {
    fun retrofit(): Retrofit

    /** Hands out the component's Retrofit on each get(). */
    class RetrofitProvider(private val component: TopNavigationComponent) : Provider2<Retrofit> {
        override fun get(): Retrofit = component.retrofit()
    }
}
