/*
 * Fetches game categories for a lobby type, runs a success side effect built from this use case
 * and the input, then maps the response to domain categories and suppliers. The returned
 * Completable finishes when that chain succeeds, and it fails if the fetch, the side effect or the
 * mapping throws.
 */
package app.casino.lobby

import app.ui.callbacks2.DialogCallbackDispatcher as CategoriesFlatMapper
import app.handlers.EventConsumer
import app.casino.mapper.CasinoDomainMapper
import app.casino.repository.CasinoLocalRepository
import app.casino.repository.CasinoRepository

import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.apiclient.data.models.casino.GetGameCategoriesInputModel
import com.evdavio.feature.casino.domain.models.CategoriesSuppliers
import com.evdavio.feature.casino.domain.models.Category
import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class UpdateLobbyCategoryUseCase(
    val repository: CasinoRepository,
    val localRepository: CasinoLocalRepository,
) : Function1<UpdateDataFromRemoteInput, io.reactivex.Completable> {

    override fun invoke(input: UpdateDataFromRemoteInput): io.reactivex.Completable {
        val model = GetGameCategoriesInputModel(input.lobbyType)
        val categories = repository.getGameCategories(model)
        val flatMapper = CategoriesFlatMapper(1, this, input)
        val loaded: io.reactivex.Single<*> = categories.doOnSuccess(EventConsumer(flatMapper, 1))
        // CallbackAdapter2's kind 0 (the only one that casts its target to CategoriesMapper) is this map.
        val mapped = loaded.map { CategoriesMapper(it) }
        // Completable.fromSingle keeps only completion or error, so the mapped value is not
        // emitted downstream.
        return io.reactivex.Completable.fromSingle(mapped)
    }

    /** Reference to the mapper that turns fetched game categories into the domain model. */
    object CategoriesMapper : FunctionReferenceImpl(
        1,
        CasinoDomainMapper::class.java,
        "mapToDomainModel",
        "mapToDomainModel(Lcom/evdavio/apiclient/data/models/casino/GameCategoriesModel;)Lcom/evdavio/feature/casino/domain/models/CategoriesSuppliers;",
        1
    ), Function1<Any?, Any?> {
        /**
         * Each category keeps only its name and url, in the response's order, and an empty list
         * gives empty categories. For example, two categories in give two Category objects out,
         * and suppliersOptions is passed through unchanged.
         */
        override fun invoke(p1: Any?): Any? {
            val model = p1 as GameCategoriesModel

            val categories = model.result.categories.map {
                Category(it.name, it.url)
            }

            val suppliersOptions = model.result.suppliersOptions

            return CategoriesSuppliers(categories, suppliersOptions)
        }
    }
}
