package com.evdavio.feature.casino.ui.mvi.home

import androidx.lifecycle.ViewModel
import app.auth.validation.CasinoHomeFunction
import app.banners.BannersUseCase
import app.schedulers.SchedulerProvider
import com.evdavio.feature.banners.domain.models.BannerItem
import com.evdavio.feature.casino.domain.models.GetCategoriesUseCaseInput
import com.evdavio.feature.casino.domain.models.GetSuppliersUseCaseInput
import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The casino home screen's view model: what the player does on a home list item becomes a home event,
 * and the home processors load the lobby's categories and suppliers through the use cases it holds.
 */
class CasinoHomeViewModel(
    val schedulers: SchedulerProvider,
    val featureFlags: FeatureFlag,
    /** Fetches the lobby's categories again from the server (only while AD_8915_CASINO_CATEGORIES_REQUEST is on). */
    val updateDataFromRemote: (UpdateDataFromRemoteInput) -> Completable,
    /** Reads the lobby's stored categories. */
    val getCategories: (GetCategoriesUseCaseInput) -> Observable<*>,
    /** Reads the lobby's stored game suppliers. */
    val getSuppliersUseCase: (GetSuppliersUseCaseInput) -> Observable<List<String>>,
    /** Loads the lobby's categories for (lobby id, lobby type). */
    val lobbyCategoriesLoader: (String, String) -> Single<*>,
    /** Loads the banners of a place in the app (its location key). */
    val bannersUseCase: BannersUseCase,
) : ViewModel() {

    /** Which lobby this home page shows; set before the categories are loaded or refreshed. */
    lateinit var lobbyParams: LobbyParams

    /** The home page's banners, as last loaded; a banner click resolves its position here. */
    var banners: List<BannerItem> = emptyList()

    /** Reports what the player does on the home page. */
    val tracker = CasinoHomeTracker()

    /** The category the player picked last. */
    var selectedCategory: String? = null

    /** Syncs the casino data on a [CasinoHomeAction.Sync]; set by whoever builds the view model. */
    lateinit var syncUseCase: CasinoSyncUseCase

    fun actionFromIntent(item: HomeListItem): HomeEvents = CasinoHomeFunction(
        1, this, CasinoHomeViewModel::class.java, "actionFromIntent",
        "actionFromIntent(Lcom/evdavio/feature/casino/ui/mvi/home/HomeListItem;)Lcom/evdavio/feature/casino/ui/mvi/home/HomeEvents;", 0, 2,
    ).invoke(item) as HomeEvents

    data class LobbyParams(val lobbyId: String, val lobbyName: String, val lobbyType: String)

    /** A failed refresh of the categories from the server becomes a result (the reducer only logs it). */
    object FallbackResult : (Throwable) -> CasinoHomeResult {
        override fun invoke(error: Throwable): CasinoHomeResult = CasinoHomeResult.UpdateDataFromRemoteResult.Failure(error)
    }
}
