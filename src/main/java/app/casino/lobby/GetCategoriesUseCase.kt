/*
 * Builds the game-categories stream for one lobby type from the local repository and maps each
 * emission into GetCategoriesOutput.
 */
package app.casino.lobby

import com.evdavio.apiclient.data.models.casino.GetGameCategoriesInputModel
import com.evdavio.feature.casino.domain.models.GetCategoriesOutput
import com.evdavio.feature.casino.domain.models.GetCategoriesUseCaseInput
import app.casino.categories.CategoryRequestCallbacks
import app.casino.categorylist.CategoryListMapper
import app.di.services.LocalRepository
import io.reactivex.Observable

class GetCategoriesUseCase(
    val localRepository: LocalRepository
) : CategoriesUseCaseBase() {

    override operator fun invoke(input: GetCategoriesUseCaseInput): Observable<GetCategoriesOutput> {
        val inputModel = GetGameCategoriesInputModel(input.lobbyType)

        // CategoryRequestCallbacks runs each time the returned Observable is subscribed, not when
        // invoke is called. CategoryListMapper is built with the original input and applied to
        // every emission.
        return localRepository
            .getCasinoCategories(inputModel)
            .doOnSubscribe(CategoryRequestCallbacks(this, 2))
            .map(CategoryListMapper(input, 1))
    }
}
