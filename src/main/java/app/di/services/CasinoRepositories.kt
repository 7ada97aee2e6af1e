package app.di.services

import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.apiclient.data.models.casino.GamesModel
import com.evdavio.apiclient.data.models.casino.GetGameCategoriesInputModel
import com.evdavio.apiclient.data.models.casino.GetGamesFromUrlInputModel
import com.evdavio.apiclient.data.models.casino.GetGamesInputModel
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/** The casino's data on the server: lobby components (a section's can be kept on the device), game searches and lists, and the player's favourite games. */
class CasinoRepositories @Inject constructor(
    private val apiService: CasinoApiService,
    private val localRepository: LocalRepository = LocalRepository(),
) {

    fun getComponents(category: String): Single<List<Component>> = apiService.getComponents(category)

    /** Keeps a lobby section's components on the device, under the section, as the server last sent them. */
    fun saveComponents(lobbyType: String, section: String, components: List<Component>): Completable =
        Completable.fromAction { localRepository.saveComponents(section, components) }

    /** The server answers with the game's favourite state as it now holds it. */
    fun switchFavouriteGame(data: SwitchFavouriteGameData): Single<SwitchFavouriteGameData> =
        apiService.switchFavouriteGame(data)

    fun searchCasinoGames(input: GetGamesInputModel): Single<GamesModel> = apiService.searchGames(input)

    fun loadGamesFromUrl(input: GetGamesFromUrlInputModel): Single<GamesModel> = apiService.getGamesFromUrl(input.url)

    fun getTranslations(): Single<TranslationsModel> = apiService.getTranslations()

    /** The lobby's game categories as the server has them now. */
    fun getGameCategories(input: GetGameCategoriesInputModel): Single<GameCategoriesModel> =
        apiService.getGameCategories(input.lobbyType)
}
