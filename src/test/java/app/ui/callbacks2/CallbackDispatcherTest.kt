/*
 * Loads casino-home banners through CallbackDispatcher wrapping a CasinoHomeViewModel, whose
 * BannersUseCase reads from a Retrofit BannersApiService pointed at the in-process AppServer. The
 * view model's other dependencies are stubs that complete at once, emit nothing or never emit.
 * With the server up, the first call must emit Loaded with one BannerItem per seeded URL. After
 * the server stops, a second call on the same view model must emit Error instead of failing the
 * stream.
 */
package app.ui.callbacks2

import app.banners.BannersUseCase
import app.schedulers.SchedulerProvider
import appserver.AppServer
import banners.BannersRepository
import com.evdavio.apiclient.data.services.offers.BannersApiService
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.feature.banners.domain.models.BannerItem
import com.evdavio.feature.banners.domain.models.BannersScreenModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class CallbackDispatcherTest {

    @Test
    fun theHomeBannersAreLoadedFromTheServerAndAFailedLoadBecomesAnError() {
        val server = AppServer.start()
        server.banners["casino-home"] = listOf("https://cdn/a.png")
        val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(BannersApiService::class.java)
        val viewModel = CasinoHomeViewModel(SchedulerProvider(), FeatureFlag(emptyMap()), { Completable.complete() },
            { Observable.empty<Any>() }, { Observable.empty() }, { _, _ -> Single.never<Any>() },
            BannersUseCase(BannersRepository(api)))

        // The finally stops the server even if the first assertion fails, and that stop is what
        // makes the second call fail.
        try {
            val banners = CallbackDispatcher(viewModel, 14).invoke("casino-home") as Observable<*>
            assertEquals(BannersScreenModel.Loaded(listOf(BannerItem("https://cdn/a.png"))), banners.blockingFirst())
        } finally {
            server.stop()
        }
        // The same view model and repository are reused, so this call hits a base URL with no
        // server behind it.
        val unreachable = CallbackDispatcher(viewModel, 14).invoke("casino-home") as Observable<*>
        assertTrue(unreachable.blockingFirst() is BannersScreenModel.Error)
    }
}
