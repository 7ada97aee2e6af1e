package app.casino.lobby

import app.di.services.CasinoRepositories
import app.di.services.LocalRepository
import app.ui.CallbackDispatcher
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.ui.mvi.category.Either
import com.evdavio.feature.casino.ui.mvi.category.Left
import com.evdavio.feature.casino.ui.mvi.category.Right
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The components (game rows, banners) of a casino lobby category. Fetched components are kept in the local
 * repository; when the server cannot be reached, the ones kept last for the category are used.
 */
class GetComponentsUseCase(
    val repository: CasinoRepositories,
    val localRepository: LocalRepository,
    val accountManager: AccountManagerProxy,
    val featureFlags: FeatureFlag,
) {
    @Suppress("UNCHECKED_CAST")
    fun build(category: String): Observable<Either<Throwable, List<Component>>> =
        repository.getComponents(category)
            .flatMap { CallbackDispatcher(this, 3).invoke(it) as Single<List<Component>> }
            .doOnSuccess { localRepository.saveComponents(category, it) }
            .map<Either<Throwable, List<Component>>> { Right(it) }
            .onErrorReturn { error -> localRepository.getComponents(category)?.let { Right(it) } ?: Left(error) }
            .toObservable()
}
