package app.banners

import banners.BannersRepository
import com.evdavio.feature.banners.domain.models.BannerItem
import com.evdavio.feature.banners.domain.models.BannersScreenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The banners of one place in the app (its location key), read from the server through [repository]. */
class BannersUseCase(private val repository: BannersRepository) {

    /** The banners at [location]: loaded, or the error that kept them from loading. */
    fun execute(location: String): Flow<BannersScreenModel> = flow<BannersScreenModel> {
        emit(BannersScreenModel.Loaded(repository.apiService.getBanners(location).map { BannerItem(it) }))
    }.catch { emit(BannersScreenModel.Error(it)) }
}
