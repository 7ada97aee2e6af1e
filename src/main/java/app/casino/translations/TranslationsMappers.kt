package app.casino.translations

import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.feature.casino.domain.models.mapToDomainModel

/**
 * The casino translations' mapping step; [kind] tells the call sites apart (GetTranslationsUseCase builds kind 2).
 * The server's texts become a map by key code.
 */
class TranslationsMappers(val kind: Int) : (Any?) -> Any? {
    override fun invoke(model: Any?): Any? =
        (model as TranslationsModel).mapToDomainModel()
}
